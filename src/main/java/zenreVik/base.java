package zenreVik;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class base{

	/**
	 * Builds a new root holding one year child and writes it to base.xml. Returns null if the year
	 * dialog is cancelled or left blank.
	 */
	public static noeud createBase() {

		noeud nBase = new noeud("base");

		// Initialisation de la date de création à la date du jour.
		Date aujourdhui = new Date();
		nBase.setAttribut("date_creation", DateEnClairFR(aujourdhui));
		nBase.setAttribut("date_derniere_modification", DateEnClairFR(aujourdhui));

		String defaultValue = "2022-2023";

		String userInput = JOptionPane.showInputDialog("Quelle est l'année universitaire ? ", defaultValue);

		if (userInput != null && !userInput.isBlank()) {
			// The child name and defaut_Year hold the same processed string. This lets later
			// getChild(defaut_Year) lookups find this node.
			userInput =  "Years_" + supprimeCaracatresSpeciaux.TousLesCaracatresSpeciaux(userInput);
			nBase.addChild(new noeud(userInput));
			nBase.setAttribut("defaut_Year", userInput);

		} else {
			JOptionPane.showMessageDialog(null, "Erreur détectée !", "Erreur", JOptionPane.ERROR_MESSAGE);
			// Nothing is written to disk on this path.
			return null;
		}

		// Ecriture de la base dans le fichier base.xml du répertoire courant

		String directoryName = Paths.get("").toAbsolutePath().toString() + "/base.xml";
		Path outputFilePath = Paths.get(directoryName);

		try {
			BufferedWriter fichier = Files.newBufferedWriter(outputFilePath, StandardCharsets.UTF_8);
			fichier.write(nBase.toWrite());
			fichier.close();

			JFrame frame = new JFrame();
			String affiche = "<html><p>La base de données a été créée.</p></html>";
			JLabel texte =  new JLabel(affiche);
			JOptionPane.showMessageDialog(frame, texte);

		} catch (IOException e) {
			e.printStackTrace();
		}

		// The node is returned even when writing base.xml failed.
		return nBase;
	}



	/**
	 * La fonction prend en entrée une date et renvoie une chaine de
	 * caractères en français correspondante à cette date.
	 * 
	 * @param date
	 * @return String
	 */
	public static String DateEnClairFR(Date date) {

		// With no Locale given, day and month names follow the default locale. "hh" is a 12-hour
		// clock with no AM/PM marker, so 14:05:09 shows as 02:05:09. "yyy" prints the full year.
		String dateEnClair;
		// Créer un objet SimpleDateFormat avec le format souhaité
		SimpleDateFormat format = new SimpleDateFormat("EEEE dd MMM yyy' à 'hh:mm:ss");
		// Formatter la date actuelle dans le format défini
		dateEnClair = format.format(date);

		return dateEnClair;
	}



}
