package zenreVik;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class lectureCSV {

	/**
	 * Lit un fichier CSV (UTF-8, point-virgule) : chaque ligne après l'en-tête
	 * devient un noeud fils, avec un attribut par colonne.
	 */
	public static noeud noeudCSV(String filePath) throws IOException {
		List<String> lignes = Files.readAllLines(Paths.get(filePath), StandardCharsets.UTF_8);
		// An empty file throws here, as there is no header line. Header names are cleaned so they
		// can serve as XML attribute names.
		String[] entetes = lignes.get(0).split(";");
		for (int j = 0; j < entetes.length; j++) {
			entetes[j] = supprimeCaracatresSpeciaux.TousLesCaracatresSpeciaux(entetes[j]);
		}
		noeud nCSV = new noeud("csv");
		for (String ligne : lignes.subList(1, lignes.size())) {
			// split drops trailing empty fields, and the loop stops at the shorter array, so a
			// four-field line gets four attributes.
			String[] champs = ligne.split(";");
			noeud n = new noeud("ligne");
			for (int j = 0; j < champs.length && j < entetes.length; j++) {
				n.setAttribut(entetes[j], champs[j]);
			}
			nCSV.addChild(n);
		}
		return nCSV;
	}
}
