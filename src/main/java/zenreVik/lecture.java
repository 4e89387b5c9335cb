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
				String filePath = null;
				
				File fileData = FileChooserCSV.retourneFileCSV();
				if (fileData != null) {
					
					filePath = fileData.getAbsolutePath();
					
					noeudCSV = lectureCSV.noeudCSV(filePath);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		
			if (noeudCSV != null) {
				nBase = majBase.addStudents(nBase, noeudCSV); // Ajoute les etudiants à la base si elle ne contient pas encore cet étudiant
			}
	}
			
}
