/*
 * Flattens the default year's formations into the Object[][] layout that CreateCalcWorkbookExample
 * reads. Each formation row holds the formation name in column 0, 26 header labels in columns 1 to
 * 26, and the student String[][] in column 27. That is why the workbook takes tailleData - 2 = 26
 * headers and the last column as rows. Each student row holds 26 values in header order, so header
 * column k matches student column k - 1; for example, "Groupe" sits at header 8 and at student
 * column 7. With no formations, the array is empty and the workbook shows a message instead of
 * writing a file.
 */
package zenreVik;

public class exportBaseToExcel {
	
	public static void export(noeud nBase) {
		
		// One row per formation under the year node named by the base's defaut_Year attribute. The
		// 28 columns are 1 name, 26 headers and 1 student table.
		Object[][] data = new Object[nBase.getChild(nBase.getAttributes("defaut_Year")).getNumberChildren()][28];

		/**
		 * Format de mes data pour les passer à 
		 * CreateCalcWorkbookExample.
		 */

		int formationIndex = 0;

		// The order of getChildren sets the order of the sheets, and each formation's node name
		// becomes its sheet name.
		for (noeud nFormation: nBase.getChild(nBase.getAttributes("defaut_Year")).getChildren()) {
			// Parcours les formations

			data[formationIndex][0] = nFormation.getName();

			// En-têtes des colonnes
			data[formationIndex][1] = "Individu_-_Code_Etudiant";
			data[formationIndex][2] = "Individu_-_Prenom";
			data[formationIndex][3] = "Individu_-_Nom";
			data[formationIndex][4] = "Profil_etudiant_lib.";

			data[formationIndex][5] = "Individu_-_Tel._portable";
			data[formationIndex][6] = "Individu_-_Email_personnel";
			data[formationIndex][7] = "Individu_-_Email";
			data[formationIndex][8] = "Groupe";

			data[formationIndex][9] =  "Groupe_Principal" ;
			data[formationIndex][10] =  "Groupe_TD" ;
			data[formationIndex][11] = "Groupe_Langue" ;
			data[formationIndex][12] = "LV1" ;
			data[formationIndex][13] = "LV2" ;

			data[formationIndex][14] = "Groupe_Informatique" ;
			data[formationIndex][15] = "Atelier-rentree_horaire" ;
			data[formationIndex][16] = "Atelier_pre-rentree_enseignant" ;
			data[formationIndex][17] = "Atelier_pre-rentree_salle" ;
			data[formationIndex][18] = "UE_Libre" ;

			data[formationIndex][19] = "Covoiturage" ;
			data[formationIndex][20] = "Etudiant_Covoiturage" ;

			data[formationIndex][21] = "Stage_1" ;
			data[formationIndex][22] = "Num_convention_1" ;
			data[formationIndex][23] = "Periode_1" ;

			data[formationIndex][24] = "Stage_2" ;
			data[formationIndex][25] = "Num_convention_2" ;
			data[formationIndex][26] = "Periode_2" ;

			// An attribute a student lacks is stored as null; the workbook then creates a styled
			// cell with no value, because null is neither a String nor an Integer.
			String[][] rows = new String[nFormation.getNumberChildren()][26];

			int studentIndex = 0; 
			// Parcours les étudiants 
			for (noeud nStudent:nFormation.getChildren()) {
				rows[studentIndex][0] = nStudent.getAttributes("Individu_-_Code_Etudiant");
				rows[studentIndex][1] = nStudent.getAttributes("Individu_-_Prenom");
				rows[studentIndex][2] = nStudent.getAttributes("Individu_-_Nom");
				rows[studentIndex][3] = nStudent.getAttributes("Profil_etudiant_lib.");
				
				rows[studentIndex][4] = nStudent.getAttributes("Individu_-_Tel._portable");
				rows[studentIndex][5] = nStudent.getAttributes("Individu_-_Email_personnel");
				rows[studentIndex][6] = nStudent.getAttributes("Individu_-_Email");
				rows[studentIndex][7] = nStudent.getAttributes("Groupe");
				
				rows[studentIndex][8] = nStudent.getAttributes("Groupe_Principal");
				rows[studentIndex][9] = nStudent.getAttributes("Groupe_TD");
				rows[studentIndex][10] = nStudent.getAttributes("Groupe_Langue");
				rows[studentIndex][11] = nStudent.getAttributes("LV1");
				rows[studentIndex][12] = nStudent.getAttributes("LV2");
				
				rows[studentIndex][13] = nStudent.getAttributes("Groupe_Informatique");
				rows[studentIndex][14] = nStudent.getAttributes("Atelier-rentree_horaire");
				rows[studentIndex][15] = nStudent.getAttributes("Atelier_pre-rentree_enseignant");
				rows[studentIndex][16] = nStudent.getAttributes("Atelier_pre-rentree_salle");
				rows[studentIndex][17] = nStudent.getAttributes("UE_Libre");
				
				
				rows[studentIndex][18] = nStudent.getAttributes("Covoiturage");
				rows[studentIndex][19] = nStudent.getAttributes("Etudiant_Covoiturage");
				
				rows[studentIndex][20] = nStudent.getAttributes("Stage_1");
				rows[studentIndex][21] = nStudent.getAttributes("Num_convention_1");
				rows[studentIndex][22] = nStudent.getAttributes("Periode_1");
				
				rows[studentIndex][23] = nStudent.getAttributes("Stage_2");
				rows[studentIndex][24] = nStudent.getAttributes("Num_convention_2");
				rows[studentIndex][25] = nStudent.getAttributes("Periode_2");

				studentIndex++;
			}
			// Column 27 is tailleData - 1, the index the workbook reads the student rows from.
			data[formationIndex][27] = rows;
			formationIndex++;
		}

		/**
		 * Fin : Format de mes data pour les passer à  CreateCalcWorkbookExample.
		 */		
		new CreateCalcWorkbookExample(data);
	}

}
