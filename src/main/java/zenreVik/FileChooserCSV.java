package zenreVik;

import java.io.File;
import java.nio.file.Paths;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class FileChooserCSV {

	/**
	 * Demande un fichier CSV, en partant du répertoire courant. Renvoie null si
	 * l'utilisateur annule.
	 */
	public static File retourneFileCSV() {
		// Opens in the working directory, where base.xml and fichier.xlsx are also read.
		JFileChooser chooser = new JFileChooser(Paths.get("").toAbsolutePath().toFile());
		chooser.setFileFilter(new FileNameExtensionFilter("Fichiers CSV", "csv"));
		// Any outcome other than approval, cancel included, gives null.
		if (chooser.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile();
		}
		return null;
	}
}
