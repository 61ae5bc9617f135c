/*
 * Plays whole cases through the game's own dialogs: labels get mouse clicks sent straight to them,
 * buttons get doClick, and the test then reads Juego's static fields and labels. Results are also
 * checked in the casos and viajes tables through a separate JDBC connection. A daemon thread
 * started once closes every modal JOptionPane and records its text, so a test reads the game's
 * messages by the order they appeared. Each test resets the static fields that carry over, builds
 * a new Juego and usually accepts the case before travelling. Afterwards all windows are disposed.
 */
package LanviLia;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.IntStream;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game through its own windows and listeners, against the database loaded from
 * lanvilia.sql. Needs a display (Xvfb).
 */
class JuegoTest {
	/**
	 * Filled on the event thread by the closer thread's invokeAndWait and read on the test thread,
	 * hence the concurrent list. It is cleared before each test, so index 0 is that test's first
	 * message.
	 */
	static final List<String> mensajes=new CopyOnWriteArrayList<>();
	Juego juego;

	//Cierra los JOptionPane modales que abre el juego y guarda su texto
	@BeforeAll
	static void cerrarMensajes() {
		// Polls every 50 ms. A dialog counts as a message only when the first component of its
		// content pane is a JOptionPane.
		Thread cierre=new Thread(() -> {
			while(true) {
				for(Window w : Window.getWindows()) {
					if(w instanceof JDialog d && d.isShowing() && d.getContentPane().getComponentCount()>0
							&& d.getContentPane().getComponent(0) instanceof JOptionPane p) {
						try {
							// Reading and disposing run on the event thread, and disposing lets
							// the blocked showMessageDialog call in the game code return. Failures
							// are ignored and the dialog is retried on the next pass.
							SwingUtilities.invokeAndWait(() -> { mensajes.add(String.valueOf(p.getMessage())); d.dispose(); });
						} catch(Exception e) {}
					}
				}
				try { Thread.sleep(50); } catch(InterruptedException e) { return; }
			}
		});
		// Daemon, so the endless loop does not keep the JVM alive after the tests.
		cierre.setDaemon(true);
		cierre.start();
	}

	@BeforeEach
	void nuevoCaso() {
		//Estado que Juego no reinicia entre partidas de la misma JVM
		Juego.viajeCorrecto="Correcto";
		// finalJuego compares this field with Iniciacion.idLadron, so a suspect left by an earlier
		// test could turn a loss into a capture.
		Datos.sospechosoJugador=0;
		mensajes.clear();
		juego=new Juego("Tester");
	}

	@AfterEach
	void cerrar() {
		// Main's windowClosed listener is not attached here, so disposing the game window does not
		// exit the JVM.
		for(Window w : Window.getWindows())
			w.dispose();
	}

	static void clic(Component c) {
		// dispatchEvent runs the label's mouse listeners synchronously on the calling thread, so
		// the game state has changed by the time clic returns.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false));
	}

	/**
	 * Opens its own connection per call and binds the values to the ? placeholders in order,
	 * starting at 1. It returns the first column of every row as text.
	 */
	static List<String> columna(String sql, Object... valores) throws Exception {
		List<String> lista=new ArrayList<>();
		try(Connection c=DriverManager.getConnection(ModeloCSD.URL, ModeloCSD.USUARIO, ModeloCSD.CLAVE);
				PreparedStatement p=c.prepareStatement(sql)) {
			for(int i=0; i<valores.length; i++)
				p.setObject(i+1, valores[i]);
			ResultSet r=p.executeQuery();
			while(r.next())
				lista.add(r.getString(1));
		}
		return lista;
	}

	static int entero(String sql, Object... valores) throws Exception {
		// Uses only the first row. An empty result fails with an index error, and a NULL fails in
		// parseInt.
		return Integer.parseInt(columna(sql, valores).get(0));
	}

	//Etiqueta de Viaje cuyo texto es (o no es) el nombre dado
	static JLabel ciudad(Viaje v, Ciudad c, boolean igual) {
		// With igual=false this returns the first offered city that is not the given one, which is
		// a wrong destination.
		for(JLabel l : new JLabel[] {v.lblCiudad1, v.lblCiudad2, v.lblCiudad3})
			if(l.getText().equals(c.getNombreCiudad())==igual)
				return l;
		throw new AssertionError("ciudad no ofrecida");
	}

	//Pasa cada selector de Datos hasta el valor pedido y pide la orden
	void pedirOrden(String... rasgos) {
		Datos d=new Datos(juego);
		JLabel[] selectores= {d.lblGeneroResp, d.lblPeloResp, d.lblHobbyResp, d.lblCocheResp, d.lblSeñaResp};
		// Each click moves a selector to its next value. It stops when the text matches or after 6
		// clicks. Selectors past the given traits keep their starting value, so pedirOrden() with
		// no arguments changes none.
		for(int i=0; i<rasgos.length; i++)
			for(int n=0; n<6 && !selectores[i].getText().equals("<html><h2>"+rasgos[i]+"</h2></html>"); n++)
				clic(selectores[i]);
		d.btnOrden.doClick();
	}

	static String[] rasgosLadron() {
		return new String[] {Iniciacion.generoLadron, Iniciacion.peloLadron, Iniciacion.hobbyLadron, Iniciacion.cocheLadron, Iniciacion.caracteristicaLadron};
	}

	void pedirOrdenLadron() {
		pedirOrden(rasgosLadron());
	}

	@Test
	void nuevoCasoGuardaLadronYRuta() throws Exception {
		assertEquals(Iniciacion.idLadron, entero("SELECT idSospechosoFK FROM casos WHERE idCaso=?", Iniciacion.idPartida));
		// The route needs a non-null entry at the index of the last city counted in the ciudades
		// table.
		assertNotNull(Iniciacion.ciudadesCaso[entero("SELECT count(*) FROM ciudades")-1]);
		assertTrue(juego.lblInicio.getText().contains("robo en "+Iniciacion.ciudadesCaso[0].getNombreCiudad()+"!"));
	}

	@Test
	void aceptarCasoMuestraPrimeraCiudad() {
		juego.btnAceptarCaso.doClick();
		Ciudad primera=Iniciacion.ciudadesCaso[0];
		assertEquals(primera.getNombreCiudad(), Juego.lblCiudad.getText());
		assertTrue(Juego.lblImgText.getText().contains(primera.getDescripcionCiudad()));
		for(JLabel l : new JLabel[] {Juego.lblImgCiudad, juego.lblImgInv, juego.lblImgViaj, juego.lblImgLadron, juego.lblImgOrden}) {
			assertTrue(l.isVisible());
			// COMPLETE means the image file was found and decoded.
			assertEquals(MediaTracker.COMPLETE, ((ImageIcon) l.getIcon()).getImageLoadStatus());
		}
	}

	@Test
	void investigarDaPistaDeLaSiguienteCiudad() throws Exception {
		juego.btnAceptarCaso.doClick();
		Ciudad siguiente=Iniciacion.ciudadesCaso[1];
		String[] pistas= {siguiente.getDineroCiudad(), siguiente.getBanderaCiudad(), siguiente.getMonumentoCiudad()};
		for(int i=0; i<3; i++) {
			Investigar inv=new Investigar(juego);
			clic(new JLabel[] {inv.lblBanco, inv.lblAerop, inv.lblMuseo}[i]);
			String pista=Juego.lblPista.getText();
			// One place, chosen by Juego.opcionInvestigar, describes a thief trait instead of the
			// next city. Each first visit costs an hour: 9:00 becomes 10, 11 and then 12.
			if(i!=Juego.opcionInvestigar)
				assertTrue(pista.contains(pistas[i]+"."), pista);
			else
				assertTrue(pista.contains("el ladrón") && List.of(rasgosLadron()).stream().anyMatch(r -> pista.contains(r+".")), pista);
			assertEquals(10+i, Juego.horas);
		}
		//Preguntar otra vez en el mismo sitio no cuesta tiempo
		clic(new Investigar(juego).lblMuseo);
		assertEquals(12, Juego.horas);
		//Al repintarse la imagen de la pista, el texto sigue encima
		SwingUtilities.invokeAndWait(() -> Juego.lblImgText.paintImmediately(Juego.lblImgText.getVisibleRect()));
		Point p=Juego.lblPista.getLocationOnScreen();
		BufferedImage zona=new Robot().createScreenCapture(new Rectangle(p.x, p.y+80, 200, 150));
		// A capture in a single colour would mean nothing is drawn there.
		assertTrue(IntStream.of(zona.getRGB(0, 0, 200, 150, null, 0, 200)).distinct().count()>1);
	}

	@Test
	void viajarBienMalYVolver() throws Exception {
		juego.btnAceptarCaso.doClick();
		clic(ciudad(new Viaje(juego), Iniciacion.ciudadesCaso[1], true));
		assertEquals(1, Juego.ciudadActual);
		assertEquals(Iniciacion.ciudadesCaso[1].getNombreCiudad(), Juego.lblCiudad.getText());
		// Accepting the case leaves Lunes 9:00, and a trip costs 4 hours, giving 13:00.
		assertEquals("Lunes, 13:00", Juego.lblTiempo.getText());
		assertEquals(1, entero("SELECT count(*) FROM viajes WHERE idCasoFK=?", Iniciacion.idPartida));

		// The correct next city is now ciudadesCaso[2], so any other label is a wrong trip.
		JLabel mala=ciudad(new Viaje(juego), Iniciacion.ciudadesCaso[2], false);
		clic(mala);
		assertEquals("Incorrecto", Juego.viajeCorrecto);
		assertEquals(mala.getText(), Juego.lblCiudad.getText());
		clic(new Investigar(juego).lblBanco);
		assertTrue(Juego.lblPista.getText().contains("No me suena"));

		clic(ciudad(new Viaje(juego), Iniciacion.ciudadesCaso[1], true));
		assertEquals("Correcto", Juego.viajeCorrecto);
		// After a wrong trip viajeCorrecto is "Incorrecto", so cambioCiudadCorrecta returns to
		// city 1 without advancing.
		assertEquals(1, Juego.ciudadActual);
		assertEquals(Iniciacion.ciudadesCaso[1].getNombreCiudad(), Juego.lblCiudad.getText());
	}

	@Test
	void listaDeSospechososCompleta() throws Exception {
		Sospechosos s=new Sospechosos(juego);
		for(String nombre : columna("SELECT nombreSospechoso FROM sospechosos"))
			assertTrue(s.lblLista.getText().contains(nombre), nombre);
	}

	@Test
	void ordenSoloParaUnSospechosoUnico() {
		juego.btnAceptarCaso.doClick();
		//Todo en VACIO: rechazada sin coste, aunque antes hubiera una orden para el sospechoso 1
		Datos.sospechosoJugador=1;
		pedirOrden();
		assertTrue(mensajes.get(0).contains("No puede emitirse"));
		// An order with every selector blank is refused without cost. The failed order then costs
		// 3 hours (9 to 12), and the accepted one 3 more (12 to 15).
		assertEquals(9, Juego.horas);
		//Solo el genero: varios sospechosos, rechazada con coste
		pedirOrden(Iniciacion.generoLadron);
		assertTrue(mensajes.get(1).contains("No puede emitirse"));
		assertFalse(Juego.ordenCaptura);
		assertEquals(12, Juego.horas);

		pedirOrdenLadron();
		assertTrue(mensajes.get(2).contains(Iniciacion.nombreLadron), mensajes.get(2));
		assertTrue(Juego.ordenCaptura);
		assertEquals(Iniciacion.idLadron, Datos.sospechosoJugador);
		assertEquals(15, Juego.horas);
	}

	@Test
	void capturaConLaOrdenDelLadron() throws Exception {
		juego.btnAceptarCaso.doClick();
		pedirOrdenLadron();
		clic(ciudad(new Viaje(juego), Iniciacion.ciudadesCaso[1], true));
		//Lunes 16:00: quedan 8 horas del lunes y 6 dias
		assertTrue(Juego.capturaLadron);
		// The order moves 9:00 to 12:00 and the trip to 16:00. With a 7-day week that gives
		// (7-1-0)*24 + (24-16) = 144 + 8 = 152. The trip ends the case, so message 1 follows the
		// order's message 0.
		assertEquals(152, Juego.puntosCaso);
		assertEquals(152, entero("SELECT puntosCaso FROM casos WHERE idCaso=?", Iniciacion.idPartida));
		assertTrue(mensajes.get(1).contains("capturado") && mensajes.get(1).contains("152"), mensajes.get(1));
		// finalJuego disposes the game frame.
		assertFalse(juego.isDisplayable());
	}

	@Test
	void escapaConLaOrdenDeOtro() throws Exception {
		juego.btnAceptarCaso.doClick();
		// Joins the first other suspect's five traits with | and splits them back into one value
		// per selector.
		pedirOrden(columna("SELECT CONCAT_WS('|', generoSospechoso, colorPeloSospechoso, hobbySospechoso, cocheSospechoso, caracteristicaSospechoso)"
				+" FROM sospechosos WHERE idSospechoso<>? LIMIT 1", Iniciacion.idLadron).get(0).split("\\|"));
		assertTrue(Juego.ordenCaptura);
		clic(ciudad(new Viaje(juego), Iniciacion.ciudadesCaso[1], true));
		assertFalse(Juego.capturaLadron);
		assertEquals(0, entero("SELECT puntosCaso FROM casos WHERE idCaso=?", Iniciacion.idPartida));
		assertTrue(mensajes.get(1).contains("ha escapado"), mensajes.get(1));
	}

	@Test
	void elRelojPasaDeDiaYLaSemanaSeAcaba() throws Exception {
		juego.btnAceptarCaso.doClick();
		Juego.horas=22;
		clic(ciudad(new Viaje(juego), Iniciacion.ciudadesCaso[1], true));
		// 22 + 4 = 26 rolls over to 2:00 on day 1.
		assertEquals("Martes, 2:00", Juego.lblTiempo.getText());
		//Con la orden correcta pero sin semana para llegar se pierde el caso
		pedirOrdenLadron();
		Juego.dia=6;
		Juego.horas=22;
		// The order moves the clock to 5:00 before it is forced to Sunday 22:00. 22 + 4 = 26 then
		// passes day 6, so reduccionTiempo fixes Domingo 24:00 and throws. With 0 hours left,
		// finalJuego records no capture and 0 points.
		clic(ciudad(new Viaje(juego), Iniciacion.ciudadesCaso[2], true));
		assertFalse(Juego.capturaLadron);
		assertEquals(6, Juego.dia);
		assertEquals(0, entero("SELECT puntosCaso FROM casos WHERE idCaso=?", Iniciacion.idPartida));
		assertTrue(mensajes.get(1).contains("ha escapado"), mensajes.get(1));
	}
}
