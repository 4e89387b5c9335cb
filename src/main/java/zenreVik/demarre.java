/*
 * Builds and shows a fixed-size launcher window with four buttons. Each button hands off to
 * another part of the program: CSV import runs lecture.lect, Excel export loads the base and
 * passes it to exportBaseToExcel.export, Excel modification runs lectureExcel.lect, and the last
 * button opens a web page. Components are placed with absolute pixel bounds, so adding a button
 * means picking a free vertical slot by hand.
 */
package zenreVik;

import java.awt.Desktop;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public class demarre extends JFrame {

	private static final long serialVersionUID = 1L;

	private JFrame frmInscriptions;
	
	JButton btnCreate ;
	
	JButton actCharge;
	
	public static void main(String[] args) {
		try {
			
			demarre window = new demarre();
			
			// The window shown is the inner frame built by initialize, not the demarre instance
			// itself, so settings must target frmInscriptions to take effect.
			window. frmInscriptions.setVisible(true);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the application.
	 */
	public demarre() {
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmInscriptions = new JFrame();
		frmInscriptions.setResizable(false);
		frmInscriptions.setTitle("Gestion des inscriptions et des groupes - langues - informatique - stage - rentrée");
		frmInscriptions.setBounds(100, 100, 607, 438);
		
        // Get the local graphics environment
		int largeurEcran = (int) GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getMaximumWindowBounds().getWidth();
				
		// Centring example: with maximum window bounds of 1920 by 1040, x = (1920 - 607) / 2 = 656
		// and y = (1040 - 438) / 2 = 301, with integer division dropping any half pixel.
		int hauteurEcran = (int) GraphicsEnvironment.getLocalGraphicsEnvironment()
				.getMaximumWindowBounds().getHeight();
	       
	        // Centre la fenêtre à l'écran
	        frmInscriptions.setLocation(
	                (largeurEcran - frmInscriptions.getWidth()) / 2,
	                (hauteurEcran - frmInscriptions.getHeight()) / 2
	        );
		// Closing disposes the window without calling System.exit.
		frmInscriptions.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// With a null layout, every component needs explicit setBounds; the 571-pixel-wide buttons
		// at x = 10 fit inside the 607-pixel frame.
		frmInscriptions.getContentPane().setLayout(null);
		
		// Button -------------------------------------------------------------------------------
		btnCreate = new JButton("Exporter base dans classeur MS Excel");

		// The icon is read from the classpath, so this resource path must be packaged with the
		// classes.
		btnCreate.setIcon(new ImageIcon(demarre.class.getResource("/resources/renommeEvaluaton.png")));
		btnCreate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				// The export only runs when a base was obtained; a null result stops here.
				noeud nBase = recupeBases.recupeLaBase();
				if (nBase != null) {
					exportBaseToExcel.export(nBase);
				}
				
			}
		});
		btnCreate.setHorizontalAlignment(SwingConstants.LEFT);
		btnCreate.setFont(new Font("Arial", Font.BOLD, 16));
		// Screen order follows the y values rather than creation order: import at 109, export at
		// 180, Excel modification at 258, web page at 328.
		btnCreate.setBounds(10, 180, 571, 60);
		frmInscriptions.getContentPane().add(btnCreate);
		
		
		actCharge = new JButton("Importer des inscriptions depuis CSV (UTF-8, point-virgule)");
		actCharge.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Loads the base, lets the user pick a CSV file, and adds any new students to the
				// base, which is then rewritten to base.xml.
				lecture.lect();
				
			}
		});
		actCharge.setHorizontalAlignment(SwingConstants.LEFT);
		actCharge.setIcon(new ImageIcon(demarre.class.getResource("/resources/chargehistoriqueevaluation.png")));
		actCharge.setBackground(SystemColor.inactiveCaption);
		actCharge.setFont(new Font("Arial", Font.BOLD, 16));
		actCharge.setBounds(10, 109, 571, 60);
		frmInscriptions.getContentPane().add(actCharge);
		
		JLabel lblNewLabel = new JLabel();
		lblNewLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// The label has no text or icon; it only reserves the 74-pixel band above the buttons.
		lblNewLabel.setFont(new Font("Pacifico", Font.PLAIN, 26));
		lblNewLabel.setBounds(10, 25, 571, 74);
		frmInscriptions.getContentPane().add(lblNewLabel);
		
		JButton btnModifieExcel = new JButton("Modifier la base depuis classeur MS Excel");
		btnModifieExcel.setHorizontalAlignment(SwingConstants.LEFT);
		btnModifieExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				lectureExcel.lect();
			}
		});
		btnModifieExcel.setFont(new Font("Arial", Font.BOLD, 16));
		btnModifieExcel.setBounds(10, 258, 571, 60);
		frmInscriptions.getContentPane().add(btnModifieExcel);
		
		JButton btnTutoriels = new JButton("Modifier la base depuis le gestionnaire");
		btnTutoriels.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					  String url = "https://tutoriels.example/chaine";
					  // Opens the page in the default browser; an IOException is only printed to
					  // the console.
					  Desktop.getDesktop().browse(URI.create(url));
				} catch(IOException e1) {
					System.out.println( e1.getMessage() );
				}
				System.out.println("Affiche les tutoriels.");
			}
		});
	
		btnTutoriels.setHorizontalAlignment(SwingConstants.LEFT);
		btnTutoriels.setFont(new Font("Arial", Font.BOLD, 16));
		btnTutoriels.setBounds(10, 328, 571, 60);
		frmInscriptions.getContentPane().add(btnTutoriels);
		
		
		}
	}
