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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal-like chooser among bank, airport and museum. While it is open the game frame stays
 * disabled, and every way out re-enables it, except the error path.
 */
public class Investigar extends JDialog implements MouseListener, ActionListener {

	private static final long serialVersionUID = 1L;
	JFrame frameJuego=new JFrame();
	Random rnd=new Random();
	int tipoPista;
	JPanel pnl1=new JPanel();
	JLabel lblMuseo=new JLabel("Museo");
	JLabel lblImgMuseo=new JLabel();
	JLabel lblBanco=new JLabel("Banco");
	JLabel lblImgBanco=new JLabel();
	JLabel lblAerop=new JLabel("Aeropuerto");
	JLabel lblImgAerop=new JLabel();
	JButton btnAtras=new JButton("Atrás");
	Font fuente=new Font("Calibri",Font.BOLD|Font.ITALIC, 20);
    ImageIcon iconoBanco=new ImageIcon("./img/banco.png");
    ImageIcon iconoAeropuerto=new ImageIcon("./img/aeropuerto.png");
    ImageIcon iconoMuseo=new ImageIcon("./img/museo.png");
	
	Investigar(JFrame frame){
		frameJuego=frame;										//Inicializaciones
		// Re-enabled only by a place click or Atrás. The dialog is set undecorated below, so it
		// has no close button to bypass that.
		frameJuego.setEnabled(false);
		setLayout(new GridLayout(1, 1));
		setSize(400, 250);
		setLocationRelativeTo(null);
		setResizable(false);
		setUndecorated(true);
		
		// Null layout, so every child needs the explicit setBounds that follows.
		pnl1.setLayout(null);
		pnl1.setBorder(BorderFactory.createLineBorder(Color.white,4));
		pnl1.setBackground(Color.black); {
			pnl1.add(lblImgBanco);
			lblImgBanco.setIcon(iconoBanco);
			lblImgBanco.setBounds(10, 35, 100, 100);
			pnl1.add(lblBanco);
			lblBanco.setFont(fuente);
			lblBanco.setForeground(Color.white);
			lblBanco.setBackground(Color.black);
			// A JLabel paints its background only when opaque, and the hover colour swap in
			// mouseEntered/mouseExited depends on that.
			lblBanco.setOpaque(true);
			lblBanco.setBounds(40, 150, 55, 25);
			pnl1.add(lblImgAerop);
			lblImgAerop.setIcon(iconoAeropuerto);
			lblImgAerop.setBounds(150, 35, 100, 100);
			pnl1.add(lblAerop);
			lblAerop.setFont(fuente);
			lblAerop.setForeground(Color.white);
			lblAerop.setBackground(Color.black);
			lblAerop.setOpaque(true);
			lblAerop.setBounds(150, 150, 100, 25);
			pnl1.add(lblImgMuseo);
			lblImgMuseo.setIcon(iconoMuseo);
			lblImgMuseo.setBounds(280, 35, 100, 100);
			pnl1.add(lblMuseo);
			lblMuseo.setFont(fuente);
			lblMuseo.setForeground(Color.white);
			lblMuseo.setBackground(Color.black);
			lblMuseo.setOpaque(true);
			lblMuseo.setBounds(300, 150, 60, 25);
			pnl1.add(btnAtras);
			btnAtras.setBounds(150, 190, 100, 30);
		}
		add(pnl1);
		
		try{
			// The liar is drawn only while opcionInvestigar is -1. After that the three attributes
			// stay fixed, so reopening the dialog shows the same clues.
			if(Juego.opcionInvestigar==-1 && Juego.viajeCorrecto.equals("Correcto")){
				// nextInt(3) gives 0, 1 or 2. These values must match the checks in mouseClicked:
				// 0 is bank, 1 is airport, 2 is museum.
				Juego.opcionInvestigar=rnd.nextInt(3);									//Número aleatorio para elegir qué sitio será mentiroso
				switch(Juego.opcionInvestigar){
				case 0:																	//El banco da información falsa
					Juego.atributoBanco=ModeloCSD.atributoLadronRnd();
					// Clues describe the next city, ciudadActual+1. An index past the end of
					// ciudadesCaso throws and lands in the catch below.
					Juego.atributoAeropuerto=Iniciacion.ciudadesCaso[Juego.ciudadActual+1].getBanderaCiudad();
					Juego.atributoMuseo=Iniciacion.ciudadesCaso[Juego.ciudadActual+1].getMonumentoCiudad();
					break;
				case 1:																	//El aeropuerto da información falsa
					Juego.atributoBanco=Iniciacion.ciudadesCaso[Juego.ciudadActual+1].getDineroCiudad();
					Juego.atributoAeropuerto=ModeloCSD.atributoLadronRnd();
					Juego.atributoMuseo=Iniciacion.ciudadesCaso[Juego.ciudadActual+1].getMonumentoCiudad();
					break;
				case 2:																	//El museo da información falsa
					Juego.atributoBanco=Iniciacion.ciudadesCaso[Juego.ciudadActual+1].getDineroCiudad();
					Juego.atributoAeropuerto=Iniciacion.ciudadesCaso[Juego.ciudadActual+1].getBanderaCiudad();
					Juego.atributoMuseo=ModeloCSD.atributoLadronRnd();
					break;
				}									
			}
		}
		catch(Exception e){
			// Any exception in the draw ends the game through finalJuego. The listeners are still
			// added and the dialog is shown afterwards.
			ModeloCSD.finalJuego(frameJuego, this);
		}
		
		btnAtras.addActionListener(this);
		lblMuseo.addMouseListener(this);
		lblBanco.addMouseListener(this);
		lblAerop.addMouseListener(this);setVisible(true);
	}

	/**
	 * pistaActual keeps only the last place asked (1 airport, 2 bank, 3 museum). Clicking the same
	 * place again just closes the dialog at no time cost. Switching places and coming back costs
	 * time again.
	 */
	public void mouseClicked(MouseEvent e) {
		if(e.getSource().equals(lblAerop)){									//Aeropuerto
			try{
				if(Juego.pistaActual!=1 && Juego.viajeCorrecto.equals("Correcto")){		//No se ha consultado ya antes en ese sitio
					// nextInt(2) yields only 0 or 1, so one of the two icon branches below always
					// runs.
					tipoPista=rnd.nextInt(2);											//Número aleatorio para elegir tipo de pista
					Juego.lblImgText.setText("");
					// The liar's clue uses a vaguer sentence. The attribute itself comes from
					// atributoLadronRnd instead of the next city.
					if(Juego.opcionInvestigar!=1)
						Juego.lblPista.setText("<html><h4 align='justify'>Lo vi corriendo por el aeropuerto y montarse en un avión que tenía una bandera "+Juego.atributoAeropuerto+".</h4></html>");
					else
						Juego.lblPista.setText("<html><h4 align='justify'>No pude fijarme bien pero creo que el ladrón "+Juego.atributoAeropuerto+".</h4></html>");
					if(tipoPista==0)
						Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaMAeropuerto.jpg"));		//Tipo de pista medio, el CP no te lo da hecho, has de razonar
					else if(tipoPista==1)
						Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaHAeropuerto.jpg"));		//Tipo de pista alto, el CP te lo da más fácil
					Juego.pistaActual=1;					//Controlamos que hemos seleccionado el aeropuerto
					// The clock label is rebuilt after reduccionTiempo, so it shows whatever dia
					// and horas that call leaves.
					ModeloCSD.reduccionTiempo(1);			//El tiempo se  reduce en 1 rato
					Juego.lblTiempo.setText(Juego.semana[Juego.dia]+", "+Juego.horas+":00");
				}
				else if(Juego.pistaActual!=1 && Juego.viajeCorrecto.equals("Incorrecto")){
					Juego.lblImgText.setText("");
					Juego.lblPista.setText("<html><h4 align='justify'>No he visto a nadie con esa descripción.</h4></html>");
					Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaMAeropuerto.jpg"));		//Tipo de pista medio, el CP no te lo da hecho, has de razonar
					Juego.pistaActual=1;					//Controlamos que hemos seleccionado el aeropuerto
					ModeloCSD.reduccionTiempo(1);			//El tiempo se  reduce en 1 rato
					Juego.lblTiempo.setText(Juego.semana[Juego.dia]+", "+Juego.horas+":00");
				}
				// Without this the main frame would stay disabled after the dialog is gone.
				frameJuego.setEnabled(true);
				dispose();
			}
			catch(Exception e1){
				// The frame is not re-enabled here; finalJuego receives both windows instead.
				ModeloCSD.finalJuego(frameJuego, this);
			}
		}if(e.getSource().equals(lblBanco)){								//Banco
			try{
				if(Juego.pistaActual!=2 && Juego.viajeCorrecto.equals("Correcto")){		//No se ha consultado ya antes en ese sitio
					tipoPista=rnd.nextInt(2);											//Número aleatorio para elegir tipo de pista
					Juego.lblImgText.setText("");
					// Bank is the liar when opcionInvestigar is 0.
					if(Juego.opcionInvestigar!=0)
						Juego.lblPista.setText("<html><h4 align='justify'>Lo vi pedir, muy nervioso, cambiar todo su dinero a "+Juego.atributoBanco+".</h4></html>");
					else
						Juego.lblPista.setText("<html><h4 align='justify'>No pude fijarme bien pero creo que el ladrón "+Juego.atributoBanco+".</h4></html>");
					if(tipoPista==0)
						Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaMBanco.jpg"));		//Tipo de pista medio, el CP no te lo da hecho, has de razonar
					else if(tipoPista==1)
						Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaHBanco.jpg"));		//Tipo de pista alto, el CP te lo da más fácil
					Juego.pistaActual=2;					//Controlamos que hemos seleccionado el banco
					ModeloCSD.reduccionTiempo(1);			//El tiempo se  reduce en 1 rato
					Juego.lblTiempo.setText(Juego.semana[Juego.dia]+", "+Juego.horas+":00");
				}
				else if(Juego.pistaActual!=2 && Juego.viajeCorrecto.equals("Incorrecto")){
					Juego.lblImgText.setText("");
					Juego.lblPista.setText("<html><h4 align='justify'>No me suena. Siento no poder ayudarle.</h4></html>");
					Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaMBanco.jpg"));		//Tipo de pista medio, el CP no te lo da hecho, has de razonar
					Juego.pistaActual=2;					//Controlamos que hemos seleccionado el banco
					ModeloCSD.reduccionTiempo(1);			//El tiempo se  reduce en 1 rato
					Juego.lblTiempo.setText(Juego.semana[Juego.dia]+", "+Juego.horas+":00");
				}
				frameJuego.setEnabled(true);
				dispose();
			}
			catch(Exception e1){
				ModeloCSD.finalJuego(frameJuego, this);
			}
		}
		if(e.getSource().equals(lblMuseo)){									//Museo
			try{
				if(Juego.pistaActual!=3 && Juego.viajeCorrecto.equals("Correcto")){		//No se ha consultado ya antes en ese sitio
					tipoPista=rnd.nextInt(2);											//Número aleatorio para elegir tipo de pista
					Juego.lblImgText.setText("");
					// Museum is the liar when opcionInvestigar is 2.
					if(Juego.opcionInvestigar!=2)
						Juego.lblPista.setText("<html><h4 align='justify'>Cuando reponia los estantes lo vi en la sección de monumentos del mundo y estaba ojeando un libro donde ponía: "+Juego.atributoMuseo+".</h4></html>");
					else
						Juego.lblPista.setText("<html><h4 align='justify'>No pude fijarme bien pero creo que el ladrón "+Juego.atributoMuseo+".</h4></html>");
					if(tipoPista==0)
						Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaMMuseo.jpg"));		//Tipo de pista medio, el CP no te lo da hecho, has de razonar
					else if(tipoPista==1)
						Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaHMuseo.jpg"));		//Tipo de pista alto, el CP te lo da más fácil
					Juego.pistaActual=3;					//Controlamos que hemos seleccionado el museo
					ModeloCSD.reduccionTiempo(1);			//El tiempo se  reduce en 1 rato
					Juego.lblTiempo.setText(Juego.semana[Juego.dia]+", "+Juego.horas+":00");
				}
				else if(Juego.pistaActual!=3 && Juego.viajeCorrecto.equals("Incorrecto")){
					Juego.lblImgText.setText("");
					Juego.lblPista.setText("<html><h4 align='justify'>No se nada sobre el caso al que se refiere. Disculpe, tengo prisa.</h4></html>");
					// On a wrong trip the museum always shows the H image, while airport and bank
					// always show the M image.
					Juego.lblImgText.setIcon(new ImageIcon("./img/pistas/pistaHMuseo.jpg"));		//Imagen del tipo de pista alto
					Juego.pistaActual=3;					//Controlamos que hemos seleccionado el museo
					ModeloCSD.reduccionTiempo(1);			//El tiempo se  reduce en 1 rato
					Juego.lblTiempo.setText(Juego.semana[Juego.dia]+", "+Juego.horas+":00");
				}
				frameJuego.setEnabled(true);
				dispose();
			}
			catch(Exception e1){
				ModeloCSD.finalJuego(frameJuego, this);
			}
		}
	}
	public void mouseEntered(MouseEvent e) {							//Rutinas de apoyo para los efectos de pasar el ratón por encima y quitarlo
		if(e.getComponent().equals(lblAerop)){
			lblAerop.setBackground(Color.white);
			lblAerop.setForeground(Color.black);
		}
		if(e.getComponent().equals(lblBanco)){
			lblBanco.setBackground(Color.white);
			lblBanco.setForeground(Color.black);
		}
		if(e.getComponent().equals(lblMuseo)){
			lblMuseo.setBackground(Color.white);
			lblMuseo.setForeground(Color.black);
		}
	}
	public void mouseExited(MouseEvent e) {
		if(e.getComponent().equals(lblAerop)){
			lblAerop.setBackground(Color.black);
			lblAerop.setForeground(Color.white);
		}
		if(e.getComponent().equals(lblBanco)){
			lblBanco.setBackground(Color.black);
			lblBanco.setForeground(Color.white);
		}
		if(e.getComponent().equals(lblMuseo)){
			lblMuseo.setBackground(Color.black);
			lblMuseo.setForeground(Color.white);
		}
	}
	public void mousePressed(MouseEvent e) {
		
	}
	public void mouseReleased(MouseEvent e) {
		
	}	
	/**
	 * Atrás closes without asking anywhere, so it neither spends time nor changes pistaActual.
	 */
	public void actionPerformed(ActionEvent e) {
		if(btnAtras.equals(e.getSource())){				//Regresar al frame principal
			frameJuego.setEnabled(true);
			dispose();
		}
	}
}
