package LanviLia;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Database access and game rules that the dialogs call. The game state is Juego's static fields
 * and labels.
 */
public class ModeloCSD {
	//CONEXION: los mismos datos que crea src/main/resources/lanvilia.sql
	static final String URL="jdbc:mariadb://localhost:3306/lanvilia";
	static final String USUARIO="lanvilia";
	static final String CLAVE="lanvilia";
	static Connection conexion;
	
	//Ciudad a la que se ha viajado por error
	static Ciudad ciudadIncorrecta;
	static Random rnd=new Random();
	
	
	//METODOS DE BASE DE DATOS
	public static void conectaBase() {
		try {
			conexion=DriverManager.getConnection(URL, USUARIO, CLAVE);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public static void desconectaBase() {
		try {
			conexion.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	//Consultas: desplazable para que Datos pueda usar last() y getRow()
	public static ResultSet buscarDatos(String sentencia) throws SQLException {
		return conexion.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY).executeQuery(sentencia);
	}
	
	//Altas, bajas y modificaciones en la misma conexion
	public static void datosABM(String sentencia) throws SQLException {
		conexion.createStatement().executeUpdate(sentencia);
	}
	
	
	//REGLAS DEL JUEGO
	/**
	 * One rato is one hour. Past 24:00 the clock rolls to the next day; past Domingo the week is
	 * over, the clock stays at Domingo 24:00 and the case is lost.
	 */
	public static void reduccionTiempo(int ratos) throws SQLException {
		Juego.horas=Juego.horas+ratos;
		while(Juego.horas>24) {
			Juego.horas=Juego.horas-24;
			Juego.dia++;
		}
		if(Juego.dia>=Juego.semana.length) {
			Juego.dia=Juego.semana.length-1;
			Juego.horas=24;
			throw new SQLException("Se ha acabado la semana");
		}
	}
	
	//Un rasgo del ladron al azar, para completar "creo que el ladrón ..."
	public static String atributoLadronRnd() {
		switch(rnd.nextInt(5)) {
		case 0:
			return "era de género "+Iniciacion.generoLadron;
		case 1:
			return "tenía el pelo "+Iniciacion.peloLadron;
		case 2:
			return "practicaba "+Iniciacion.hobbyLadron;
		case 3:
			return "conducía "+Iniciacion.cocheLadron;
		default:
			return "llevaba "+Iniciacion.caracteristicaLadron;
		}
	}
	
	//Viaje a la ciudad correcta: la siguiente de la ruta, o la que se dejo tras un viaje erroneo
	public static void cambioCiudadCorrecta() throws SQLException {
		reduccionTiempo(4);
		if(Juego.viajeCorrecto.equals("Correcto"))
			Juego.ciudadActual++;
		Juego.viajeCorrecto="Correcto";
		Juego.viajeActual=-1;
		Juego.pistaActual=-1;
		Juego.opcionInvestigar=-1;
		mostrarCiudad(Iniciacion.ciudadesCaso[Juego.ciudadActual]);
	}
	
	//Viaje a una de las otras dos ciudades ofrecidas
	public static void cambioCiudadIncorrecta(String nombreCiudad) throws SQLException {
		reduccionTiempo(4);
		for(Ciudad ciudad : Iniciacion.ciudadesRnd) {
			if(ciudad.getNombreCiudad().equals(nombreCiudad))
				ciudadIncorrecta=ciudad;
		}
		Juego.viajeCorrecto="Incorrecto";
		Juego.viajeActual=-1;
		Juego.pistaActual=-1;
		mostrarCiudad(ciudadIncorrecta);
	}
	
	//Muestra la ciudad en el frame de juego como al aceptar el caso
	private static void mostrarCiudad(Ciudad ciudad) {
		Juego.lblCiudad.setText(ciudad.getNombreCiudad());
		Juego.lblImgCiudad.setIcon(new ImageIcon("./img/ciudades/"+ciudad.getFotoCiudad()));
		Juego.lblImgText.setIcon(null);
		Juego.lblImgText.setText("<html><h2 align='justify'>"+ciudad.getDescripcionCiudad()+"</h2></html>");
		Juego.lblPista.setText("");
		Juego.lblTiempo.setText(Juego.semana[Juego.dia]+", "+Juego.horas+":00");
	}
	
	/**
	 * Ends the case. The week ends at Domingo 24:00, so the points are the hours left until then
	 * when the thief is caught, and 0 otherwise.
	 */
	public static void finalJuego(JFrame frameJuego, JDialog dialogo) {
		int horasRestantes=(Juego.semana.length-1-Juego.dia)*24+(24-Juego.horas);
		Juego.capturaLadron=Juego.ordenCaptura && Datos.sospechosoJugador==Iniciacion.idLadron && horasRestantes>0;
		Juego.puntosCaso=Juego.capturaLadron ? horasRestantes : 0;
		//Guardar los puntos del caso en su propia conexion
		try (Connection conexionFinal=DriverManager.getConnection(URL, USUARIO, CLAVE);
				PreparedStatement sentencia=conexionFinal.prepareStatement("UPDATE casos SET puntosCaso=? WHERE idCaso=?")) {
			sentencia.setInt(1, Juego.puntosCaso);
			sentencia.setString(2, Iniciacion.idPartida);
			sentencia.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		String mensaje;
		if(Juego.capturaLadron)
			mensaje="<html><p>¡Enhorabuena, "+Juego.nick+"! Has capturado a "+Iniciacion.nombreLadron+".</p>";
		else
			mensaje="<html><p>Lo sentimos, "+Juego.nick+". "+Iniciacion.nombreLadron+" ha escapado.</p>";
		JOptionPane.showMessageDialog(frameJuego, mensaje+"<p>Puntos del caso: "+Juego.puntosCaso+"</p></html>",
				"FIN DEL CASO", JOptionPane.INFORMATION_MESSAGE);
		dialogo.dispose();
		frameJuego.dispose();
	}
}
