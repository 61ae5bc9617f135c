package LanviLia;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Static game setup that picks the thief, opens a case row and loads the city order. All results
 * live in static fields that other classes read.
 */
public class Iniciacion {
	//CONSULTAS BASICAS
	//Sentencias varias
		//Seleccionar un sospechoso aleatorio
	static String sentenciaLadron="SELECT * FROM sospechosos ORDER BY rand() LIMIT 1;";
		//obtener todas las ciudades en orden aleatorio
	static String sentenciaCiudades= "SELECT * FROM ciudades ORDER BY rand();";
		//ResultSet de las consultas
	static ResultSet resultado;
	
	//Datos asociados al ladron secundarios
	static String nombreLadron;
	static String generoLadron;
	static String peloLadron;
	static String hobbyLadron;
	static String cocheLadron;
	static String caracteristicaLadron;
	static int idLadron;
	
	//Id de partida (id de caso)
	static String idPartida;
	
	
	//Array ciudades para el caso
	static Ciudad[] ciudadesCaso = new Ciudad[15];
	/**
	 * Two slots, matching LIMIT 2 in SelecCiudadesExtras.
	 */
	static Ciudad[] ciudadesRnd = new Ciudad[2];
	
	
	
	//Metodo de seleccion aleatoria del ladron
	public static void IniciacionJuego() {
		try {
			//Seleccion del ladron usando resultset y metodo de la clase ModeloCSD			
			resultado= ModeloCSD.buscarDatos(sentenciaLadron);
			// Assumes sospechosos has at least one row. Column 6 is not read.
			resultado.next();
			
			//rellenar los campos 
			idLadron=resultado.getInt(1);
			
			nombreLadron=resultado.getString(2);
			generoLadron=resultado.getString(3);
			peloLadron=resultado.getString(4);
			hobbyLadron=resultado.getString(5);
			cocheLadron=resultado.getString(7);
			caracteristicaLadron=resultado.getString(8);
			//Preparacion del caso
			ModeloCSD.datosABM("INSERT INTO casos (puntosCaso, idSospechosoFK) VALUES (0,'"+resultado.getString(1)+"');");
			
			// In MySQL last_insert_id() is per connection, so this must run on the same connection
			// right after the INSERT to return this case's id.
			resultado= ModeloCSD.buscarDatos("SELECT last_insert_id() FROM casos LIMIT 1;");
			resultado.next();
			idPartida=resultado.getString(1);
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}//FIN METODO INICIACION JUEGO
	
	
	//PREPARACION DEL CASO
	static public void SelecCiudadesCorrecto(){
		try {
			//Seleccion las  ciudades obtengo el reseutlset
			resultado= ModeloCSD.buscarDatos(sentenciaCiudades);
			//Rellenar el array de ciudades guardadas
			String id,nombre,bandera,monumento,dinero,descripcion,foto;
			int i=0;
			// Every city is loaded in random order, one per slot. ciudadesCaso has 15 slots, so
			// the table must hold at most 15 rows.
			while(resultado.next()) {
				//rellenar cadenas para variable
					id=resultado.getString(1);
					nombre=resultado.getString(2);
					bandera=resultado.getString(3);
					monumento=resultado.getString(4);
					dinero=resultado.getString(5);
					descripcion=resultado.getString(6);
					foto=resultado.getString(7);
					//Crear la ciudad en ciudadesCaso
					ciudadesCaso[i]=new Ciudad(id,nombre,bandera,monumento,dinero,descripcion,foto);
					//Incrementar contador
					i++;
			}
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	static public void SelecCiudadesExtras(){
		try {
			//Consulta
			String sentenciaCiudadesRnd="";
			// Excludes the previous, current and next route cities, so the two extras are other
			// cities. At index 0 there is no previous city. ciudadActual+1 must be a filled slot;
			// for example, ciudadActual 3 excludes slots 2, 3 and 4.
			if(Juego.ciudadActual!=0) {
				 sentenciaCiudadesRnd="SELECT * FROM ciudades WHERE NOT( nombreCiudad='"+ciudadesCaso[Juego.ciudadActual-1].getNombreCiudad()
						+"' OR nombreCiudad='"+ciudadesCaso[Juego.ciudadActual].getNombreCiudad()
						+"' OR nombreCiudad='"+ciudadesCaso[Juego.ciudadActual+1].getNombreCiudad()+"') ORDER BY rand() LIMIT 2;" ;
			}else {
				 sentenciaCiudadesRnd="SELECT * FROM ciudades WHERE NOT( nombreCiudad='"+ciudadesCaso[Juego.ciudadActual].getNombreCiudad()
							+"' OR nombreCiudad='"+ciudadesCaso[Juego.ciudadActual+1].getNombreCiudad()+"') ORDER BY rand() LIMIT 2;" ;
			}
			//Obtenerlas y rellenarlas
			resultado= ModeloCSD.buscarDatos(sentenciaCiudadesRnd);
			//Rellenar el array de ciudades guardadas
			String id,nombre,bandera,monumento,dinero,descripcion,foto;
			int i=0;
			while(resultado.next()) {
				//rellenar cadenas para variable
					id=resultado.getString(1);
					nombre=resultado.getString(2);
					bandera=resultado.getString(3);
					monumento=resultado.getString(4);
					dinero=resultado.getString(5);
					descripcion=resultado.getString(6);
					foto=resultado.getString(7);
					//Crear la ciudad en ciudadesRnd
					ciudadesRnd[i]=new Ciudad(id,nombre,bandera,monumento,dinero,descripcion,foto);
					//Incrementar contador
					i++;
			}
		}catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
}//FIN CLASE
