-- Base de datos del juego: esquema y datos iniciales.
-- Cargar como administrador: mariadb < src/main/resources/lanvilia.sql
-- Se puede volver a cargar para empezar con una base limpia.
-- Las clases leen las columnas por posicion: no cambiar su orden.
DROP DATABASE IF EXISTS lanvilia;
CREATE DATABASE lanvilia CHARACTER SET utf8mb4 COLLATE utf8mb4_unicode_ci;
CREATE USER IF NOT EXISTS 'lanvilia'@'localhost' IDENTIFIED BY 'lanvilia';
GRANT ALL PRIVILEGES ON lanvilia.* TO 'lanvilia'@'localhost';
USE lanvilia;

CREATE TABLE sospechosos (
	idSospechoso INT AUTO_INCREMENT PRIMARY KEY,
	nombreSospechoso VARCHAR(60) NOT NULL,
	generoSospechoso VARCHAR(20) NOT NULL,
	colorPeloSospechoso VARCHAR(20) NOT NULL,
	hobbySospechoso VARCHAR(20) NOT NULL,
	descripcionSospechoso VARCHAR(200) NOT NULL,
	cocheSospechoso VARCHAR(30) NOT NULL,
	caracteristicaSospechoso VARCHAR(30) NOT NULL
);

CREATE TABLE ciudades (
	idCiudad INT AUTO_INCREMENT PRIMARY KEY,
	nombreCiudad VARCHAR(60) NOT NULL UNIQUE,
	banderaCiudad VARCHAR(100) NOT NULL,
	monumentoCiudad VARCHAR(100) NOT NULL,
	dineroCiudad VARCHAR(60) NOT NULL,
	descripcionCiudad VARCHAR(300) NOT NULL,
	fotoCiudad VARCHAR(60) NOT NULL
);

CREATE TABLE casos (
	idCaso INT AUTO_INCREMENT PRIMARY KEY,
	puntosCaso INT NOT NULL DEFAULT 0,
	idSospechosoFK INT NOT NULL,
	FOREIGN KEY (idSospechosoFK) REFERENCES sospechosos (idSospechoso)
);

CREATE TABLE viajes (
	idViaje INT AUTO_INCREMENT PRIMARY KEY,
	idCasoFK INT NOT NULL,
	idCiudadActualFK INT NOT NULL,
	idCiudad1FK INT NOT NULL,
	idCiudad2FK INT NOT NULL,
	idCiudad3FK INT NOT NULL,
	FOREIGN KEY (idCasoFK) REFERENCES casos (idCaso),
	FOREIGN KEY (idCiudadActualFK) REFERENCES ciudades (idCiudad),
	FOREIGN KEY (idCiudad1FK) REFERENCES ciudades (idCiudad),
	FOREIGN KEY (idCiudad2FK) REFERENCES ciudades (idCiudad),
	FOREIGN KEY (idCiudad3FK) REFERENCES ciudades (idCiudad)
);

-- Los rasgos son exactamente los valores que ofrece Datos.
INSERT INTO sospechosos (nombreSospechoso, generoSospechoso, colorPeloSospechoso, hobbySospechoso, descripcionSospechoso, cocheSospechoso, caracteristicaSospechoso) VALUES
('Lola Martín', 'femenino', 'castaño', 'tenis', 'Ladrona de joyas de guante blanco.', 'una limusina', 'una joya muy cara'),
('Irene Vidal', 'femenino', 'rubio', 'alpinismo', 'Escala fachadas de museos.', 'un descapotable', 'un tatuaje'),
('Sara Ortega', 'femenino', 'rojizo', 'croquet', 'Falsificadora de cuadros famosos.', 'un deportivo', 'un anillo muy caro'),
('Nuria Blanco', 'femenino', 'negro', 'tenis', 'Pirata informática de cajas fuertes.', 'una moto', 'un tatuaje'),
('Elena Ruiz', 'femenino', 'rubio', 'croquet', 'Actriz que roba disfrazada.', 'una limusina', 'un anillo muy caro'),
('Marcos Gil', 'masculino', 'castaño', 'alpinismo', 'Escalador que no deja huellas.', 'una moto', 'un anillo muy caro'),
('Hugo Serrano', 'masculino', 'negro', 'croquet', 'Coleccionista de reliquias.', 'una limusina', 'una joya muy cara'),
('Pablo Navarro', 'masculino', 'rubio', 'tenis', 'Estafador de acento cambiante.', 'un deportivo', 'un tatuaje'),
('Víctor Cano', 'masculino', 'rojizo', 'alpinismo', 'Conductor de fugas imbatible.', 'un descapotable', 'una joya muy cara'),
('Diego Molina', 'masculino', 'castaño', 'tenis', 'Ladrón de bancos retirado.', 'un deportivo', 'una joya muy cara');

-- bandera completa "una bandera ...", dinero "cambiar todo su dinero a ...", monumento "ponía: ...".
INSERT INTO ciudades (nombreCiudad, banderaCiudad, monumentoCiudad, dineroCiudad, descripcionCiudad, fotoCiudad) VALUES
('Madrid', 'roja y amarilla con un escudo', 'Puerta de Alcalá', 'euros', 'Capital de España, famosa por sus museos, sus plazas y su vida nocturna.', 'madrid.jpg'),
('Londres', 'azul con cruces rojas y blancas', 'Big Ben', 'libras esterlinas', 'Capital del Reino Unido, cruzada por el Támesis y llena de autobuses rojos.', 'londres.jpg'),
('Tokio', 'blanca con un círculo rojo', 'Torre de Tokio', 'yenes', 'Capital de Japón, donde los templos antiguos conviven con rascacielos de neón.', 'tokio.jpg'),
('Nueva York', 'de barras y estrellas', 'Estatua de la Libertad', 'dólares estadounidenses', 'La ciudad que nunca duerme, con Central Park en medio de sus rascacielos.', 'nuevayork.jpg'),
('Moscú', 'blanca, azul y roja en franjas horizontales', 'Plaza Roja', 'rublos', 'Capital de Rusia, con las cúpulas de colores del Kremlin junto al río.', 'moscu.jpg'),
('El Cairo', 'roja, blanca y negra con un águila dorada', 'Pirámides de Guiza', 'libras egipcias', 'Capital de Egipto, a orillas del Nilo y a las puertas del desierto.', 'elcairo.jpg'),
('Río', 'verde con un rombo amarillo', 'Cristo Redentor', 'reales', 'Ciudad brasileña de playas enormes, samba y carnaval.', 'rio.jpg'),
('Pekín', 'roja con cinco estrellas amarillas', 'Ciudad Prohibida', 'yuanes', 'Capital de China, con palacios imperiales y la Gran Muralla muy cerca.', 'pekin.jpg'),
('Sídney', 'azul con la Cruz del Sur', 'Ópera de Sídney', 'dólares australianos', 'La mayor ciudad de Australia, abierta a una gran bahía.', 'sidney.jpg'),
('México', 'verde, blanca y roja con un águila', 'Ángel de la Independencia', 'pesos mexicanos', 'Capital de México, levantada sobre la antigua Tenochtitlan.', 'mexico.jpg');
