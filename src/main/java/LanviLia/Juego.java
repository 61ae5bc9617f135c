/*
 * Main game window, whose static fields hold the game state that the dialogs it opens read and
 * change directly. Investigar, for example, reads the city index, consults the clue fields and
 * writes the clue text and clock labels. The constructor resets that state, builds the layout,
 * loads the case cities through Iniciacion with the database open, and shows an intro screen.
 * Pressing Aceptar caso swaps the intro for the first city view and reveals the four action icons.
 * Each icon click opens a new dialog, which gets this frame so it can disable and re-enable it.
 */
package LanviLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Juego extends JFrame implements WindowListener,MouseListener, ActionListener {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Indexed by dia, so dia must stay within 0..6; the clock label is always built as semana[dia]
	 * + ", " + horas + ":00".
	 */
	static String semana[]={"Lunes","Martes","Miercoles","Jueves","Viernes","Sabado","Domingo"};
	static int dia=0;
	static int horas=9;
	/**
	 * Index into Iniciacion.ciudadesCaso; Investigar reads ciudadActual+1 for its true clues, so
	 * the array needs a next entry or its catch ends the game.
	 */
	static int ciudadActual=0;
	static int puntosCaso;
	static boolean ordenCaptura=false;
	static boolean capturaLadron=false;
	static String nick;
	/**
	 * -1 means no place has been picked yet for this city. Investigar sets 0 (bank), 1 (airport)
	 * or 2 (museum) as the place that gives a false clue, and only while viajeCorrecto is
	 * "Correcto".
	 */
	static int opcionInvestigar=-1;
	/**
	 * Last place consulted in Investigar: 1 airport, 2 bank, 3 museum. Clicking the same place
	 * twice in a row shows nothing new and costs no time.
	 */
	static int pistaActual=-1;
	static String atributoBanco;
	static String atributoAeropuerto;
	static String atributoMuseo;
	static int viajeActual=-1;
	/**
	 * Compared by string with "Correcto" and "Incorrecto"; any other value makes Investigar show
	 * no clue at all.
	 */
	static String viajeCorrecto="Correcto";	
	static String ciudad1;
	static String ciudad2;
	static String ciudad3;
	/**
	 * Static labels are shared by every Juego instance and written by the dialogs, so the
	 * constructor must reset their text for a new game.
	 */
	static JLabel lblCiudad=new JLabel("CUARTEL GENERAL");
	static JLabel lblTiempo=new JLabel(semana[dia]+", "+horas+":00");
	static JLabel lblImgCiudad=new JLabel();
	static JLabel lblImgText=new JLabel();
	static JLabel lblPista=new JLabel();
	JLabel lblImgInv=new JLabel();
	JLabel lblImgViaj=new JLabel();
	JLabel lblImgLadron=new JLabel();
	JLabel lblImgOrden=new JLabel();
	JLabel lblInicio=new JLabel();
	JButton btnAceptarCaso=new JButton("Aceptar caso");
	JPanel pnl1=new JPanel() {public boolean isOptimizedDrawingEnabled() {return false;}};	//lblPista se solapa con pnlGame: sin esto, al repintar pnlGame la tapa
	JPanel pnlLugFech=new JPanel();
	JPanel pnlImgCiudad=new JPanel();
	JPanel pnlGame=new JPanel();
	Font fuente=new Font("Calibri",Font.BOLD|Font.ITALIC, 20);
	ImageIcon imagen=new ImageIcon("./img/icono.png");
	Image img=imagen.getImage();
	ImageIcon imagenHuella=new ImageIcon("./img/huella.png");
	ImageIcon imagenMundo=new ImageIcon("./img/mundo.jpg");
	ImageIcon imagenLadron=new ImageIcon("./img/ladron.jpg");
	ImageIcon imagenOrden=new ImageIcon("./img/orden.png");
	
	/**
	 * The statics outlive any window, so without these resets a second game would start with the
	 * previous clock, city and clue state.
	 */
	public Juego(String nick){
		dia=0;//Inicializo el estado del juego y guardo el nick recibido
		horas=9;
		ciudadActual=0;
		ordenCaptura=false;
		capturaLadron=false;
		opcionInvestigar=-1;
		pistaActual=-1;
		viajeActual=-1;
		lblCiudad.setText("CUARTEL GENERAL");
		lblTiempo.setText(semana[dia]+", "+horas+":00");
		lblPista.setText("");//Inicializaciones
		Datos.indiceGenero=0;
		Datos.indiceCaracteristica=0;
		Datos.indiceCoche=0;
		Datos.indiceHobby=0;
		Datos.indicePelo=0;
		//recibimos nick
		Juego.nick=nick;
		
		setTitle("Carmen Sandiego");
		setLayout(new GridLayout(1, 1));
		setSize(645, 485);
		
		setLocationRelativeTo(null);
		setResizable(false);
		setIconImage(img);
		
		pnl1.setLayout(null);													//JPanel principal
		pnl1.setBackground(Color.black); {
			pnlLugFech.setLayout(null);											//JPanel izquierdo arriba
			pnlLugFech.setBorder(BorderFactory.createLineBorder(Color.white,4));
			pnlLugFech.setBackground(Color.black);
			pnlLugFech.setBounds(5, 5, 308, 60); {
				pnlLugFech.add(lblCiudad);
				lblCiudad.setFont(fuente);
				lblCiudad.setForeground(Color.white);
				lblCiudad.setBounds(10, 10, 170, 25);
				pnlLugFech.add(lblTiempo);
				lblTiempo.setFont(fuente);
				lblTiempo.setForeground(Color.white);
				lblTiempo.setBounds(10, 30, 150, 25);
			}
			pnl1.add(pnlLugFech);
			
			pnlImgCiudad.setLayout(null);										//JPanel izquierdo ciudad
			pnlImgCiudad.setBorder(BorderFactory.createLineBorder(Color.white,4));
			pnlImgCiudad.setBackground(Color.black);
			pnlImgCiudad.setBounds(5, 70, 308, 380); 
			
				lblImgCiudad.setBounds(4, 4, 308, 372);
				pnlImgCiudad.add(lblImgCiudad);
			pnl1.add(pnlImgCiudad);
			
			pnlGame.setLayout(null);											//JPanel derecho
			pnlGame.setBorder(BorderFactory.createLineBorder(Color.white,4));
			pnlGame.setBackground(Color.black);
			pnlGame.setBounds(320, 5, 313, 366); {
				lblImgText.setBounds(10, 10, 293, 345);
				pnlGame.add(lblImgText);
				}
			pnl1.add(lblPista);
			// Added before pnlGame so it stays above it in the z-order; the negative y offset
			// lines the HTML text up inside pnlGame's area.
			lblPista.setBounds(360, -60, 200, 300);
			pnl1.add(pnlGame);
			
			lblImgInv.setIcon(imagenHuella);										//Icono de huella
			lblImgInv.setBounds(320, 375, 73, 73);
			pnl1.add(lblImgInv);
			
			lblImgViaj.setIcon(imagenMundo);										//Icono del mundo
			lblImgViaj.setBounds(400, 375, 73, 73);
			pnl1.add(lblImgViaj);
			
			lblImgLadron.setIcon(imagenLadron);										//Icono del ladrón
			lblImgLadron.setBounds(480, 375, 73, 73);
			pnl1.add(lblImgLadron);
			
			lblImgOrden.setIcon(imagenOrden);										//Icono de la orden
			lblImgOrden.setBounds(560, 375, 73, 73);
			pnl1.add(lblImgOrden);
			
			// Everything but the intro stays hidden until the case is accepted.
			lblImgText.setVisible(false);
			lblImgInv.setVisible(false);
			lblImgViaj.setVisible(false);
			lblImgLadron.setVisible(false);
			lblImgOrden.setVisible(false);
			lblImgCiudad.setVisible(false);
		}
		
		// The database stays open only while the case is set up; ciudadesCaso must be filled
		// before the intro text reads entry 0, the city where the robbery happened.
		ModeloCSD.conectaBase();
		Iniciacion.IniciacionJuego();
		Iniciacion.SelecCiudadesCorrecto();
		lblInicio.setForeground(Color.white);
		lblInicio.setBounds(15, 35, 270, 300);
		lblInicio.setText("<html><h1 align='center'>**** Nuevo caso ****</h1> " +						//Caso nuevo
				"<h4>¡Bienvenido Inspector!</h4>"+
				"<h4 align='justify'>¡Ha ocurrido un gran robo en "+Iniciacion.ciudadesCaso[0].getNombreCiudad()+"!</h4>"+
				"<h4 align='justify'>Todos nuestros agentes están destinados en otras misiones, por lo que requerimos de su servicio urgentemente.</h4>"+
				"<h4 align='justify'>Sobra decir que la recompensa laboral estará dictaminada según lo eficiente que sea resolviendo el caso.</h4>"+
				"<h3>¡Contamos con usted!</h3></html>");
		pnlImgCiudad.add(lblInicio);
		ModeloCSD.desconectaBase();
		
		btnAceptarCaso.setBounds(400, 390, 150, 40);
		pnl1.add(btnAceptarCaso);
		
		add(pnl1);
		
		lblImgInv.addMouseListener(this);
		lblImgViaj.addMouseListener(this);
		lblImgLadron.addMouseListener(this);
		lblImgOrden.addMouseListener(this);
		btnAceptarCaso.addActionListener(this);
		addWindowListener(this);
		setVisible(true);
	}
	public void actionPerformed(ActionEvent e) {
		if(e.getSource().equals(btnAceptarCaso)){							//Rutina que se ejecuta al aceptar el caso nuevo
			// ciudadActual is 0 here after the constructor, so this shows the first city of the
			// case.
			lblCiudad.setText(Iniciacion.ciudadesCaso[ciudadActual].getNombreCiudad());
			lblImgCiudad.setIcon(new ImageIcon("./img/ciudades/"+Iniciacion.ciudadesCaso[ciudadActual].getFotoCiudad()));
			// Clears any clue image so the city description shows as text alone.
			lblImgText.setIcon(null);
			lblImgText.setForeground(Color.white);
			lblImgText.setText("<html><h2 align='justify'>"+Iniciacion.ciudadesCaso[ciudadActual].getDescripcionCiudad()+"</h2></html>");
			lblImgText.setVisible(true);
			lblImgInv.setVisible(true);
			lblImgViaj.setVisible(true);
			lblImgLadron.setVisible(true);
			lblImgOrden.setVisible(true);
			lblImgCiudad.setVisible(true);
			
			lblInicio.setVisible(false);
			btnAceptarCaso.setVisible(false);
		}
	}
	/**
	 * Each click creates a new dialog; Investigar disables this frame until it closes, which stops
	 * a second one opening on top.
	 */
	public void mouseClicked(MouseEvent e) {							//Pulsar en los iconos para lanzar distintos frames
		if(e.getSource().equals(lblImgInv))
			new Investigar(this);
		if(e.getSource().equals(lblImgViaj))
			new Viaje(this);
		if(e.getSource().equals(lblImgLadron))
			new Sospechosos(this);
		if(e.getSource().equals(lblImgOrden))
			new Datos(this);
	}
	public void mouseEntered(MouseEvent e) {
		
	}
	public void mouseExited(MouseEvent e) {
		
	}
	public void mousePressed(MouseEvent e) {
		
	}
	public void mouseReleased(MouseEvent e) {
		
	}
	public void windowActivated(WindowEvent e) {
		
	}
	public void windowClosed(WindowEvent e) {
		
	}
	/**
	 * Only this window is freed; the static state stays until the next Juego constructor resets
	 * it.
	 */
	public void windowClosing(WindowEvent e) {							//Si se cierra el juego destruye el objeto
		dispose();
	}
	public void windowDeactivated(WindowEvent e) {
		
	}
	public void windowDeiconified(WindowEvent e) {
		
	}
	public void windowIconified(WindowEvent e) {
		
	}
	public void windowOpened(WindowEvent e) {
		
	}
}
