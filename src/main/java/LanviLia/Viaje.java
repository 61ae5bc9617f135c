/*
 * Lets the player choose the next city out of three clickable labels and judges the choice. When
 * Juego.viajeActual is -1, it picks extra cities and puts the expected city at a random position.
 * It then stores the three names in Juego.ciudad1 to ciudad3 and inserts a row into viajes.
 * Otherwise the stored names are shown again. A click compares the label text with the expected
 * case city and calls ModeloCSD to record a right or wrong trip. Any exception ends the game
 * through ModeloCSD.finalJuego.
 */
package LanviLia;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Viaje extends JDialog implements MouseListener, ActionListener {
	private static final long serialVersionUID = 1L;
	// ELEMENTOS ----------------------------------
	JFrame frameJuego = new JFrame();
	/**
	 * Only used to choose which of the three labels holds the expected city.
	 */
	Random rnd = new Random();
	
	JPanel pnl1 = new JPanel();
	JLabel lblCiudad1 = new JLabel(), lblCiudad2 = new JLabel(), lblCiudad3 = new JLabel();
	JButton btnAtras = new JButton("Atrás");
	Font fuente = new Font("Calibri", Font.BOLD | Font.ITALIC, 20);
	
	// CONSTRUCTOR ----------------------------------
	Viaje(JFrame jf) {
		//-- Base elementos
		frameJuego = jf;
		
		frameJuego.setEnabled(false);
		setLayout(new GridLayout(1, 1));
		setSize(250, 160);
		setLocationRelativeTo(null);
		setResizable(false);
		setUndecorated(true);
		
		// With no layout manager, each label and the button are placed by their setBounds calls.
		pnl1.setLayout(null);
		pnl1.setBorder(BorderFactory.createLineBorder(Color.white, 4));		
		pnl1.setBackground(Color.black);
				
		// ----------------------------
		pnl1.add(lblCiudad1);
		lblCiudad1.setFont(fuente);
		lblCiudad1.setForeground(Color.white);
		lblCiudad1.setBackground(Color.black);
		// Without opacity a JLabel does not paint its background, so the hover colour swap in
		// mouseEntered and mouseExited would show only as a text colour change.
		lblCiudad1.setOpaque(true);
		lblCiudad1.setBounds(30, 15, 180, 25);
		
		pnl1.add(lblCiudad2);
		lblCiudad2.setFont(fuente);
		lblCiudad2.setForeground(Color.white);
		lblCiudad2.setBackground(Color.black);
		lblCiudad2.setOpaque(true);
		lblCiudad2.setBounds(30, 45, 180, 25);
				
		pnl1.add(lblCiudad3);
		lblCiudad3.setFont(fuente);
		lblCiudad3.setForeground(Color.white);
		lblCiudad3.setBackground(Color.black);
		lblCiudad3.setOpaque(true);
		lblCiudad3.setBounds(30, 75, 180, 25);
		
		pnl1.add(btnAtras);
		btnAtras.setBounds(70, 115, 100, 30);
		
		// Covers the database calls and the array reads below. An index past the end of
		// ciudadesCaso or ciudadesRnd also lands in the catch and ends the game.
		try {
			// Si toca insertar datos en BBDD
			if (Juego.viajeActual == -1 && Juego.viajeCorrecto.equals("Correcto")) {
				// Preparo las ciudades
				ModeloCSD.conectaBase();
				// Connects, fills the extra cities and disconnects. The code below then reads
				// ciudadesRnd[0] and ciudadesRnd[1] as the two decoy options.
				Iniciacion.SelecCiudadesExtras();
				ModeloCSD.desconectaBase();
				
				// Randomizo para que varíe el orden de las ciudades
				Juego.viajeActual = rnd.nextInt(3);
				
				// Según la variable la ciudad correcta va en una posición u otra.
				switch (Juego.viajeActual) {
					// Example: nextInt(3) returning 0 puts the next case city
					// (ciudadesCaso[ciudadActual + 1]) in the first label and the two decoys in
					// the second and third.
					case 0:
						Juego.ciudad1 = Iniciacion.ciudadesCaso[Juego.ciudadActual + 1].getNombreCiudad();
						Juego.ciudad2 = Iniciacion.ciudadesRnd[0].getNombreCiudad();
						Juego.ciudad3 = Iniciacion.ciudadesRnd[1].getNombreCiudad();
					break;
					case 1:
						Juego.ciudad1 = Iniciacion.ciudadesRnd[0].getNombreCiudad();
						Juego.ciudad2 = Iniciacion.ciudadesCaso[Juego.ciudadActual + 1].getNombreCiudad();
						Juego.ciudad3 = Iniciacion.ciudadesRnd[1].getNombreCiudad();
					break;
					case 2:
						Juego.ciudad1 = Iniciacion.ciudadesRnd[0].getNombreCiudad();
						Juego.ciudad2 = Iniciacion.ciudadesRnd[1].getNombreCiudad();
						Juego.ciudad3 = Iniciacion.ciudadesCaso[Juego.ciudadActual + 1].getNombreCiudad();
					break;
				}
				
				ModeloCSD.conectaBase();
				// The row stores the current city and then the next city, decoy 0 and decoy 1 in
				// that fixed order, whatever label position was drawn above.
				ModeloCSD.datosABM("INSERT INTO viajes (idCasoFK, idCiudadActualFK, idCiudad1FK, idCiudad2FK, idCiudad3FK) "
								+ "VALUES (" + Iniciacion.idPartida + ","
										+ "'" + Iniciacion.ciudadesCaso[Juego.ciudadActual].getIdCiudad() + "',"
										+ "'" + Iniciacion.ciudadesCaso[Juego.ciudadActual + 1].getIdCiudad() + "',"
										+ "'" + Iniciacion.ciudadesRnd[0].getIdCiudad() + "',"
										+ "'" + Iniciacion.ciudadesRnd[1].getIdCiudad() + "');");
				ModeloCSD.desconectaBase();
			}
			// Si toca insertar viaje por fallo en el viaje anterior
			else if (Juego.viajeActual == -1 && Juego.viajeCorrecto.equals("Incorrecto")) {
				// After a wrong trip the expected answer is the city the case is still at,
				// ciudadesCaso[ciudadActual], rather than the next one.
				ModeloCSD.conectaBase();
				Iniciacion.SelecCiudadesExtras();
				ModeloCSD.desconectaBase();
				
				// Randomizo orden
				Juego.viajeActual = rnd.nextInt(3);
				
				// Se vuelve la misma ciudad del caso dependiendo de la posición de la ciudad
				switch (Juego.viajeActual) {
					case 0:
						Juego.ciudad1 = Iniciacion.ciudadesCaso[Juego.ciudadActual].getNombreCiudad();
						Juego.ciudad2 = Iniciacion.ciudadesRnd[0].getNombreCiudad();
						Juego.ciudad3 = Iniciacion.ciudadesRnd[1].getNombreCiudad();
					break;
					case 1:
						Juego.ciudad1 = Iniciacion.ciudadesRnd[0].getNombreCiudad();
						Juego.ciudad2 = Iniciacion.ciudadesCaso[Juego.ciudadActual].getNombreCiudad();
						Juego.ciudad3 = Iniciacion.ciudadesRnd[1].getNombreCiudad();
					break;
					case 2:
						Juego.ciudad1 = Iniciacion.ciudadesRnd[0].getNombreCiudad();
						Juego.ciudad2 = Iniciacion.ciudadesRnd[1].getNombreCiudad();
						Juego.ciudad3 = Iniciacion.ciudadesCaso[Juego.ciudadActual].getNombreCiudad();
					break;
				}
				
				ModeloCSD.conectaBase();
				// Here the departure column gets ModeloCSD.ciudadIncorrecta, the city reached by
				// the wrong trip, and the first option column gets the case city to return to.
				ModeloCSD.datosABM("INSERT INTO viajes (idCasoFK, idCiudadActualFK, idCiudad1FK, idCiudad2FK, idCiudad3FK) "
								+ "VALUES (" +Iniciacion.idPartida + ","
										+ "'" + ModeloCSD.ciudadIncorrecta.getIdCiudad() + "',"
										+ "'" + Iniciacion.ciudadesCaso[Juego.ciudadActual].getIdCiudad() + "',"
										+ "'" + Iniciacion.ciudadesRnd[0].getIdCiudad() + "',"
										+ "'" + Iniciacion.ciudadesRnd[1].getIdCiudad() + "');");
				ModeloCSD.desconectaBase();
			}
			
			// Añado el contenido a los labels
			lblCiudad1.setText(Juego.ciudad1);
			lblCiudad2.setText(Juego.ciudad2);
			lblCiudad3.setText(Juego.ciudad3);
			
			// Añado los listeners
			add(pnl1);
			btnAtras.addActionListener(this);
			
			lblCiudad1.addMouseListener(this);
			lblCiudad2.addMouseListener(this);
			lblCiudad3.addMouseListener(this);
					
			setVisible(true);
		} 
		// Ante cualquier error se acaba la partida
		catch (Exception e) {
			// Ends the game for any failure while building the options.
			ModeloCSD.finalJuego(frameJuego, this);
		}
	}

	// FUNCIONES ----------------------------------
	public void actionPerformed(ActionEvent e) {
		if (btnAtras.equals(e.getSource())) {
			frameJuego.setEnabled(true);
			dispose();
		}		
	}

	/**
	 * Each of the three blocks checks its own label against the expected city. The expected city
	 * is ciudadesCaso[ciudadActual] after an incorrect trip and ciudadesCaso[ciudadActual + 1]
	 * otherwise. Matching is by exact name text.
	 */
	public void mouseClicked(MouseEvent e) {
		// Según la ciudad clickeada, se comprueba si es correcta o no en base a si la anterior respuesta fué correcta (nuevo ciudad caso) o no (la ciudad del caso es la anterior)
		if (e.getComponent().equals(lblCiudad1)) {
			try {
				if (Juego.viajeCorrecto.equals("Incorrecto")) {
					if (lblCiudad1.getText().equals(Iniciacion.ciudadesCaso[Juego.ciudadActual].getNombreCiudad())) {
						ModeloCSD.cambioCiudadCorrecta();
					} else {
						ModeloCSD.cambioCiudadIncorrecta(lblCiudad1.getText());
					}
				} else {
					if (lblCiudad1.getText().equals(Iniciacion.ciudadesCaso[Juego.ciudadActual + 1].getNombreCiudad())) {
						if (Juego.ordenCaptura) {
							// Se penaliza reduciendo el tiempo en 4 y se acaba la partida
							ModeloCSD.reduccionTiempo(4);
							ModeloCSD.finalJuego(frameJuego, this);
						} else {
							ModeloCSD.cambioCiudadCorrecta();
						}					
					} else {
						ModeloCSD.cambioCiudadIncorrecta(lblCiudad1.getText());
					}
				}	
				
				// Reached after every branch that does not throw, including the one that already
				// called finalJuego, so the frame is re-enabled and the dialog closed in all of
				// them.
				frameJuego.setEnabled(true);
				dispose();
			} catch (Exception e1) {
				ModeloCSD.finalJuego(frameJuego, this);
			} 
		}
		
		// Same logic as the first block, for the second label. A change to one block has to be
		// repeated in all three.
		if (e.getComponent().equals(lblCiudad2)) {
			try {
				if (Juego.viajeCorrecto.equals("Incorrecto")) {
					if (lblCiudad2.getText().equals(Iniciacion.ciudadesCaso[Juego.ciudadActual].getNombreCiudad())) {
						ModeloCSD.cambioCiudadCorrecta();
					} else {
						ModeloCSD.cambioCiudadIncorrecta(lblCiudad2.getText());
					}
				} else {
					if (lblCiudad2.getText().equals(Iniciacion.ciudadesCaso[Juego.ciudadActual + 1].getNombreCiudad())) {
						if (Juego.ordenCaptura) {
							// Se penaliza reduciendo el tiempo en 4 y se acaba la partida
							ModeloCSD.reduccionTiempo(4);
							ModeloCSD.finalJuego(frameJuego, this);
						} else {
							ModeloCSD.cambioCiudadCorrecta();
						}					
					} else {
						ModeloCSD.cambioCiudadIncorrecta(lblCiudad2.getText());
					}
				}	
				
				frameJuego.setEnabled(true);
				dispose();
			} catch (Exception e1) {
				ModeloCSD.finalJuego(frameJuego, this);
			} 
		}
		
		// Same logic again, for the third label.
		if (e.getComponent().equals(lblCiudad3)) {
			try {
				if (Juego.viajeCorrecto.equals("Incorrecto")) {
					if (lblCiudad3.getText().equals(Iniciacion.ciudadesCaso[Juego.ciudadActual].getNombreCiudad())) {
						ModeloCSD.cambioCiudadCorrecta();
					} else {
						ModeloCSD.cambioCiudadIncorrecta(lblCiudad3.getText());
					}
				} else {
					if (lblCiudad3.getText().equals(Iniciacion.ciudadesCaso[Juego.ciudadActual + 1].getNombreCiudad())) {
						if (Juego.ordenCaptura) {
							// Se penaliza reduciendo el tiempo en 4 y se acaba la partida
							ModeloCSD.reduccionTiempo(4);
							ModeloCSD.finalJuego(frameJuego, this);
						} else {
							ModeloCSD.cambioCiudadCorrecta();
						}					
					} else {
						ModeloCSD.cambioCiudadIncorrecta(lblCiudad3.getText());
					}
				}	
				
				frameJuego.setEnabled(true);
				dispose();
			} catch (Exception e1) {
				ModeloCSD.finalJuego(frameJuego, this);
			} 
		}
		
	}

	/**
	 * Inverts the colours of the label under the pointer to mark it as clickable. mouseExited
	 * restores the default.
	 */
	public void mouseEntered(MouseEvent e) {
		if (e.getComponent().equals(lblCiudad3)) {
			lblCiudad3.setBackground(Color.white);
			lblCiudad3.setForeground(Color.black);
		}
		if (e.getComponent().equals(lblCiudad2)) {
			lblCiudad2.setBackground(Color.white);
			lblCiudad2.setForeground(Color.black);
		}
		if (e.getComponent().equals(lblCiudad1)) {
			lblCiudad1.setBackground(Color.white);
			lblCiudad1.setForeground(Color.black);
		}
		
	}

	/**
	 * Restores the black background and white text that the constructor set.
	 */
	public void mouseExited(MouseEvent e) {
		if (e.getComponent().equals(lblCiudad3)) {
			lblCiudad3.setBackground(Color.black);
			lblCiudad3.setForeground(Color.white);
		}
		if (e.getComponent().equals(lblCiudad2)) {
			lblCiudad2.setBackground(Color.black);
			lblCiudad2.setForeground(Color.white);
		}
		if (e.getComponent().equals(lblCiudad1)) {
			lblCiudad1.setBackground(Color.black);
			lblCiudad1.setForeground(Color.white);
		}
	}

	/**
	 * Required by MouseListener; pressing and releasing do nothing, only a full click is handled.
	 */
	public void mousePressed(MouseEvent e){
		
	}

	public void mouseReleased(MouseEvent e) {
		
	}
}
