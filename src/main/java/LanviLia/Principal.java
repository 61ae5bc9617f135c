package LanviLia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Start of the game: asks for the player's nick and opens the game window. The program ends when
 * the nick is cancelled or the game window is closed, also by the end of the case.
 */
public class Principal {
	public static void main(String[] args) {
		String nick=JOptionPane.showInputDialog(null, "Introduzca su nick, inspector:", "LanviLia", JOptionPane.QUESTION_MESSAGE);
		if(nick==null)
			System.exit(0);
		//Al cerrarse la ventana del juego, tambien al final del caso, se sale del programa
		new Juego(nick).addWindowListener(new WindowAdapter() {
			public void windowClosed(WindowEvent e) {
				System.exit(0);
			}
		});
	}
}
