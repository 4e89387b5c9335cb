package zenreVik;

import java.io.File;

public  class lecture  {

	public static void lect() {
		
		noeud noeudCSV = null;
		noeud nBase =  recupeBases.recupeLaBase();
		if (nBase == null) {
			return;
		}
			try 
			{
				File fileData = FileChooserCSV.retourneFileCSV();
				if (fileData != null) {
					
					noeudCSV = lectureCSV.noeudCSV(fileData.getAbsolutePath());

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		
			// A cancelled file choice or a parsing exception leaves noeudCSV null, and the base is
			// then left as it was.
			if (noeudCSV != null) {
				nBase = majBase.addStudents(nBase, noeudCSV); // Ajoute les etudiants à la base si elle ne contient pas encore cet étudiant
			}
	}
			
}
