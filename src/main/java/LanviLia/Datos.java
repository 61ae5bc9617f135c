/*
 * Shows a borderless dialog over the game frame, and disables that frame while it is open, so the
 * player can pick five suspect traits and request an arrest order. Clicking a value label moves a
 * static index through that trait's option array and wraps back to VACIO. Hovering turns the label
 * red. The order button turns each non-VACIO choice into an equality condition of a SELECT on
 * sospechosos, run through ModeloCSD. The order is accepted only when exactly one row matches;
 * then the suspect's id goes into the static sospechosoJugador and Juego.ordenCaptura is set.
 */
package LanviLia;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The dialog listens to its own two buttons and five value labels; each handler tells the sources
 * apart by comparing the event source with these fields.
 */
public class Datos extends JDialog implements ActionListener,MouseListener{
	//Atributos
	private static final long serialVersionUID = 1L;
	//SELECTORES
	//Array Genero
	String arrayGenero[]= {"VACIO", "femenino", "masculino"};
	/**
	 * The indices are static, so they outlive each Datos instance: a reopened dialog builds its
	 * value labels from the last choices. Index 0 is always VACIO, which leaves that trait out of
	 * the query.
	 */
	static int indiceGenero=0;
	
	//Array Pelo
	String arrayPelo[]= {"VACIO","castaño", "rubio","rojizo","negro"};
	static int indicePelo=0;
	
	//Array Hobby
	String arrayHobby []= {"VACIO","tenis","alpinismo","croquet"};
	static int indiceHobby=0;
	
	//Array Coche
	String arrayCoche[]= { "VACIO","un descapotable","una limusina","un deportivo", "una moto"};
	static int indiceCoche=0;
	
	//Array Señas
	String arrayCaracteristica []= { "VACIO","una joya muy cara","un tatuaje","un anillo muy caro"};
	static int indiceCaracteristica=0;
	
	//Elementos de Juego
	//Frame de Juego en el que esta
	JFrame frameJuego=new JFrame();
	//Entero sospechoso del jugador
	static int sospechosoJugador;
	//ResultSet de los resultados
	ResultSet respuesta;
	
	//Elementos dela ventana
	//Paneles
	JPanel pnl1=new JPanel();
	
	//Labels superiores
	JLabel lblFondo=new JLabel();
	JLabel lblGenero=new JLabel("<html><h2>Genero: </h2></html>");
	JLabel lblPelo=new JLabel("<html><h2>Pelo: </h2></html>");
	JLabel lblHobby=new JLabel("<html><h2>Hobby: </h2></html>");
	JLabel lblCoche=new JLabel("<html><h2>Coche: </h2></html>");
	JLabel lblSeña=new JLabel("<html><h2>Seña: </h2></html>");
	
	//Labels (cliclables) Selectores de respuesta
	JLabel lblGeneroResp=new JLabel("<html><h2>"+arrayGenero[indiceGenero]+"</h2></html>");
	/**
	 * Each value label starts from the current static index, not from VACIO.
	 */
	JLabel lblPeloResp=new JLabel("<html><h2>"+arrayPelo[indicePelo]+"</h2></html>");
	JLabel lblHobbyResp=new JLabel("<html><h2>"+arrayHobby[indiceHobby]+"</h2></html>");
	JLabel lblCocheResp=new JLabel("<html><h2>"+arrayCoche[indiceCoche]+"</h2></html>");
	JLabel lblSeñaResp=new JLabel("<html><h2>"+arrayCaracteristica[indiceCaracteristica]+"</h2></html>");
	
	//Imagen fondo
	ImageIcon imagenFondo=new ImageIcon("./img/ordenador.png");
	
	//Botones
	//boton para volver al juego
	JButton btnAtras=new JButton("Atrás");
	//boton para pedir la orden de arresto
	JButton btnOrden=new JButton("Pedir orden de arresto");
	
	
	//CONSTRUCTOR de la clase
	//Parametro Frame padre
		Datos(JFrame jf){
			// Atrás and a completed order both re-enable this frame before dispose.
			frameJuego=jf;
			frameJuego.setEnabled(false);
			//Estilo de ventana
				setLayout(new GridLayout(1,1));
				setSize(600,400);
				setLocationRelativeTo(null);
				setResizable(false);
				// With no decorations there is no title bar, which leaves Atrás and the order
				// button as the way back to the game.
				setUndecorated(true);
				
			//Panel	1		
				pnl1.setLayout(null);
				pnl1.setBorder(BorderFactory.createLineBorder(Color.white,4));
				pnl1.setBackground(Color.black);
				//Labels
					pnl1.add(lblGenero);
					lblGenero.setForeground(Color.white);
					lblGenero.setBounds(180, 60, 100, 30);
					
					pnl1.add(lblGeneroResp);
					lblGeneroResp.setBounds(260, 60, 100, 30);
					lblGeneroResp.setForeground(Color.white);
					
					pnl1.add(lblPelo);
					lblPelo.setForeground(Color.white);
					lblPelo.setBounds(180, 100, 100, 30);
					
					pnl1.add(lblPeloResp);
					lblPeloResp.setForeground(Color.white);
					lblPeloResp.setBounds(260, 100, 100, 30);
					
					pnl1.add(lblHobby);
					lblHobby.setForeground(Color.white);
					lblHobby.setBounds(180, 140, 100, 30);
					
					pnl1.add(lblHobbyResp);
					lblHobbyResp.setForeground(Color.white);
					lblHobbyResp.setBounds(260, 140, 100, 30);
					
					pnl1.add(lblCoche);
					lblCoche.setForeground(Color.white);
					lblCoche.setBounds(180, 180, 100, 30);
					
					pnl1.add(lblCocheResp);
					lblCocheResp.setForeground(Color.white);
					// Coche and seña value labels are 200 wide instead of 100 to fit longer
					// options such as "un anillo muy caro".
					lblCocheResp.setBounds(260, 180, 200, 30);
					
					pnl1.add(lblSeña);
					lblSeña.setForeground(Color.white);
					lblSeña.setBounds(180, 220, 100, 30);
				
					pnl1.add(lblSeñaResp);
					lblSeñaResp.setForeground(Color.white);
					lblSeñaResp.setBounds(260, 220, 200, 30);
					
				//Boton principal
					pnl1.add(btnOrden);
					btnOrden.setBounds(150,260,200,30);
					
					pnl1.add(btnAtras);
					btnAtras.setBounds(370, 260, 100, 30);
				//Imagen			
					lblFondo.setBounds(8,20, 600, 350);
					lblFondo.setIcon(imagenFondo);
					// In a null layout Swing paints components added earlier on top, so adding the
					// background label last keeps it behind the labels and buttons.
					pnl1.add(lblFondo);
				
					
			//Panel Final
			add(pnl1);
			
	//Eventos
			//Botones
				btnAtras.addActionListener(this);
				btnOrden.addActionListener(this);
			
			//Labels selectores
				lblGeneroResp.addMouseListener(this);
				lblPeloResp.addMouseListener(this);
				lblHobbyResp.addMouseListener(this);
				lblCocheResp.addMouseListener(this);
				lblSeñaResp.addMouseListener(this);
				
				
	//Visible
				setVisible(true);
			
		}//FIN METODO CONSTRUCTOR
	
		//Metedo botones
				public void actionPerformed(ActionEvent e) {
					if(btnAtras.equals(e.getSource())) {
						frameJuego.setEnabled(true);
						dispose();
					}
					
					if(btnOrden.equals(e.getSource())) {
						try {
							//Arrays y Strings auxiliares
							String arrayValores[]= {arrayGenero[indiceGenero], arrayPelo[indicePelo], arrayHobby[indiceHobby], arrayCoche[indiceCoche], arrayCaracteristica[indiceCaracteristica]};
							// Column names pair by position with arrayValores, so entry i of each
							// array must describe the same trait; reordering one breaks the query.
							String arrayDatos[]= {"generoSospechoso","colorPeloSospechoso","hobbySospechoso","cocheSospechoso","caracteristicaSospechoso"};
							String sentencia="SELECT idSospechoso, nombreSospechoso FROM sospechosos WHERE ";
							// metido records whether a condition has been written yet, so only
							// later ones get " AND ". Example: femenino and una limusina with the
							// rest VACIO give "... WHERE generoSospechoso='femenino' AND
							// cocheSospechoso='una limusina' ;".
							boolean metido=false;
							
							//AÑADIR SOLO LAS OPCIONES QUE SE HAN INTRODUCIDO
							for(int i=0; i < arrayDatos.length; i++) {
								if(!arrayValores[i].equals("VACIO")) {
									if(!metido) {
										sentencia+=arrayDatos[i]+"='"+arrayValores[i]+"'";
										metido=true;
									}else {
										sentencia+=" AND "+arrayDatos[i]+"='"+arrayValores[i]+"'";
									}
								}
							}//FIN PARA I PARA ARMAR CADENA
							sentencia+=" ;";
							
							//Realizar el pedido de orden de captura si existe adecuado
							ModeloCSD.conectaBase();
							//Si no hay datos introducidos no hay sentencia
							sospechosoJugador=0;
							// With every trait VACIO the WHERE clause would be empty, so no query
							// runs and sospechosoJugador stays 0, which leads to the refusal
							// branch.
							if(metido) {
								respuesta= ModeloCSD.buscarDatos(sentencia);
								// Moving to the last row makes getRow return the row count, which
								// needs a scrollable result set; with exactly one match the cursor
								// is left on that row for the success branch to read. With no rows
								// getRow returns 0.
								respuesta.last();
								sospechosoJugador=respuesta.getRow();
								// reduccionTiempo(3) runs only when a query was actually made.
								ModeloCSD.reduccionTiempo(3);
							}
							// Zero or several matches both refuse the order and reset the value to
							// 0, so a non-zero sospechosoJugador here means an order was issued.
							if (sospechosoJugador!=1) {
								JOptionPane.showMessageDialog(this,"<html><p>No se ha encontrado una coincidencia unica o fiable.</p><CENTER><p>No puede emitirse la orden de arresto.</p></CENTER></html>","ORDEN DE ARRESTO",JOptionPane.ERROR_MESSAGE);
								sospechosoJugador=0;
							}else {
								// Columns follow the SELECT order: 2 is nombreSospechoso, 1 is
								// idSospechoso, which then replaces the row count held in
								// sospechosoJugador.
								JOptionPane.showMessageDialog(this,"<html><p>Se ha emitido una orden de arresto para "+respuesta.getString(2)+".</p></html>",
										"ORDEN DE ARRESTO",JOptionPane.INFORMATION_MESSAGE);
								//Sospechoso que se mete el jugador, para que busque su ciudad
								sospechosoJugador=respuesta.getInt(1);
								Juego.ordenCaptura=true;
							}
							//Cerrar la conexion y volver al juego
							ModeloCSD.desconectaBase();
							frameJuego.setEnabled(true);
							dispose();
						} catch (SQLException ex) {
							// Any SQLException in this branch hands the game frame and this dialog
							// to ModeloCSD.finalJuego instead of returning to the game.
							ModeloCSD.finalJuego(frameJuego,this);
						}
						
					}
					
				}//FIN METODO DE LOS BOTONES
	//METODOS LABELS SELECTORES	
				public void mouseClicked(MouseEvent e) {
					// Each click advances the matching index by one and wraps from the last option
					// to 0. Example: pelo at 4 ("negro") equals length-1, so it goes to 0 and
					// shows VACIO.
					if(e.getComponent().equals(lblGeneroResp)) {
						if(indiceGenero!=arrayGenero.length-1) {
							indiceGenero=indiceGenero+1;
						}else {
							indiceGenero=0;
						}
						lblGeneroResp.setText("<html><h2>"+arrayGenero[indiceGenero]+"</h2></html>");
					}
					
					if(e.getComponent().equals(lblPeloResp)) {
						if(indicePelo!=arrayPelo.length-1) {
							indicePelo=indicePelo+1;
						}else {
							indicePelo=0;
						}
						lblPeloResp.setText("<html><h2>"+arrayPelo[indicePelo]+"</h2></html>");
					}
					
					if(e.getComponent().equals(lblHobbyResp)) {
						if(indiceHobby!=arrayHobby.length-1) {
							indiceHobby=indiceHobby+1;
						}else {
							indiceHobby=0;
						}
						lblHobbyResp.setText("<html><h2>"+arrayHobby[indiceHobby]+"</h2></html>");
					}
					
					if(e.getComponent().equals(lblCocheResp)) {
						if(indiceCoche!=arrayCoche.length-1) {
							indiceCoche=indiceCoche+1;
						}else {
							indiceCoche=0;
						}
						lblCocheResp.setText("<html><h2>"+arrayCoche[indiceCoche]+"</h2></html>");
					}
					
					if(e.getComponent().equals(lblSeñaResp)) {
						if(indiceCaracteristica!=arrayCaracteristica.length-1) {
							indiceCaracteristica=indiceCaracteristica+1;
						}else {
							indiceCaracteristica=0;
						}
						lblSeñaResp.setText("<html><h2>"+arrayCaracteristica[indiceCaracteristica]+"</h2></html>");
					}
				}//FIN METODO CLIKED
		
				//Color rojo en los hover
				public void mouseEntered(MouseEvent e) {
					// Only the five value labels react to hover; mouseExited sets them back to
					// white, the color the constructor gives them.
					if(e.getComponent().equals(lblGeneroResp)) {
						lblGeneroResp.setForeground(Color.red);
					}
					if(e.getComponent().equals(lblPeloResp)) {
						lblPeloResp.setForeground(Color.red);
					}
					if(e.getComponent().equals(lblHobbyResp)) {
						lblHobbyResp.setForeground(Color.red);
					}
					if(e.getComponent().equals(lblCocheResp)) {
						lblCocheResp.setForeground(Color.red);
					}
					if(e.getComponent().equals(lblSeñaResp)) {
						lblSeñaResp.setForeground(Color.red);
					}
				}
				
				//Color blanco en situación normal
				public void mouseExited(MouseEvent e) {
					if(e.getComponent().equals(lblGeneroResp)) {
						lblGeneroResp.setForeground(Color.white);
					}
					if(e.getComponent().equals(lblPeloResp)) {
						lblPeloResp.setForeground(Color.white);
					}
					if(e.getComponent().equals(lblHobbyResp)) {
						lblHobbyResp.setForeground(Color.white);
					}
					if(e.getComponent().equals(lblCocheResp)) {
						lblCocheResp.setForeground(Color.white);
					}
					if(e.getComponent().equals(lblSeñaResp)) {
						lblSeñaResp.setForeground(Color.white);
					}
				}
				
				//Metodos que no voy a usar
				public void mousePressed(MouseEvent e) {}

				/**
				 * Press and release are required by MouseListener but do nothing; selection
				 * happens only in mouseClicked.
				 */
				public void mouseReleased(MouseEvent e) {}
		
}//FIN CLASE
