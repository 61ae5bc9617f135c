/*
 * Shows the list of suspects in a dialog over the game window. While it is open, the game frame is
 * disabled. It reads every row of the sospechosos table in random order and appends one HTML block
 * per row to a single string. That string becomes the text of one label inside a scroll pane. The
 * Atrás button re-enables the frame and disposes the dialog.
 */
package LanviLia;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Sospechosos extends JDialog implements ActionListener {
	private static final long serialVersionUID = 1L;
	// ELEMENTOS ----------------------------------
	JFrame frameJuego = new JFrame();
	/**
	 * ORDER BY rand() gives a different suspect order each time the dialog is built.
	 */
	String sentencia = "SELECT * FROM sospechosos ORDER BY rand();";
	/**
	 * The opening html tag lets the JLabel render the whole accumulated text as HTML.
	 */
	String lista = "<html><br/><CENTER><h2><b>--- LISTA SOSPECHOSOS ---</b></h2></CENTER><br/><br/>";
	ResultSet resultado;
	
	JPanel pnl1 = new JPanel();
	JScrollPane scroll = new JScrollPane(pnl1);
	JLabel lblLista = new JLabel();
	JButton btnAtras = new JButton("Atrás");

	// CONSTRUCTOR ----------------------------------
	Sospechosos(JFrame jf) {
		frameJuego = jf;

		// The frame stays disabled until actionPerformed re-enables it. With no title bar, the
		// Atrás button is the only close control the dialog offers.
		frameJuego.setEnabled(false);
		setLayout(new BorderLayout());
		setSize(430, 370);
		setLocationRelativeTo(null);
		setResizable(false);
		setUndecorated(true);
		
		pnl1.setLayout(new FlowLayout());
		pnl1.setBorder(BorderFactory.createLineBorder(Color.white, 4));		
		pnl1.setBackground(Color.black);
		add(btnAtras, BorderLayout.SOUTH);
		lblLista.setForeground(Color.WHITE);
		
		try {
			ModeloCSD.conectaBase();
			resultado = ModeloCSD.buscarDatos(sentencia);
			while (resultado.next()) {
				// Columns are read by position, so the shown order (2, 6, 3, 4, 5, 8, 7) depends
				// on the column order of the sospechosos table.
				lista = lista + "<hr/><hr/><CENTER><h2><b>" + resultado.getString(2) + "</b></h2></CENTER><hr/>"
								+ "<h3><b>" + resultado.getString(6) + "</b></h3>"
								+ "<p><b>Genero: </b>" + resultado.getString(3) +"</p>"
								+ "<p><b>Color de pelo: </b>" + resultado.getString(4) +"</p>"
								+ "<p><b>Hobby: </b>" + resultado.getString(5) +"</p>"
								+ "<p><b>Seña identificativa: </b>" + resultado.getString(8) +"</p>"
								+ "<p><b>Coche: </b>" + resultado.getString(7) +"</p><hr/><br/>";
			}
			lista = lista + "</html>";
		} catch (SQLException e) {
			JOptionPane.showMessageDialog(this, "No se ha podido leer la lista de sospechosos.", "SOSPECHOSOS", JOptionPane.ERROR_MESSAGE);
		} finally {
			// Runs on both success and SQLException, so the connection opened above is released
			// either way.
			ModeloCSD.desconectaBase();
		}
		
		// The label is filled after the try, so it shows whatever was accumulated, even when
		// reading failed.
		lblLista.setText(lista);
		pnl1.add(lblLista);
		add(scroll, BorderLayout.CENTER);
		
		btnAtras.addActionListener(this);
		setVisible(true);
	}

	// FUNCIONES ----------------------------------
	public void actionPerformed(ActionEvent e) {
		if (btnAtras.equals(e.getSource())) {
			frameJuego.setEnabled(true);
			dispose();
		}
	}

}
