package zenreVik;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import javax.swing.JOptionPane;

public class majBase {
	
	 
	/**
	 * This state is shared across calls. addStudents resets the counter and reloads defaut_Year
	 * each time, and the helpers read both.
	 */
	static int compteurAddStudent = 0;
	
	static String  defaut_Year = null;
	
	
	 /**
	  * Adds missing formations and new students to the default year, rewrites base.xml even when
	  * nothing was added, and reports how many students were added.
	  */
	 public static noeud addStudents (noeud nBase,noeud nCSV) {
		 compteurAddStudent = 0;
		 
		 defaut_Year = nBase.getAttributes("defaut_Year");
		 
		 for (int i = 0 ; i < nCSV.getChildren().size() ; i++) {
 		   
		    	// Ajoute la formation si elle n'existe pas dans la base et que sa valeur n'est pas nulle.
		    	if(nCSV.getChildren().get(i).getAttributes("IAE_-_Etape_lib.") != null &&
		    			 !nCSV.getChildren().get(i).getAttributes("IAE_-_Etape_lib.").isBlank()  &&
		    			 		!isExisteFormationIntoBase(nBase, nCSV.getChildren().get(i).getAttributes("IAE_-_Etape_lib.")))
		    		
		    	{
		    		
		    		// The child is named with the processed label, which is the same form the
		    		// existence check and majStudentIntoBase look up.
		    		nBase.getChild(defaut_Year).addChild(new noeud(supprimeCaracatresSpeciaux.TousLesCaracatresSpeciaux(nCSV.getChildren().get(i).getAttributes("IAE_-_Etape_lib."))));
		    	}
		    	
		    		// Ajoute l'étudiant dans la base si l'étudiant n'existe pas encore dans la base.
		    		 
		         nBase = majStudentIntoBase(nBase, nCSV.getChildren().get(i));
		    	
				 
			}
		 
		 // Ecrire la nouvelle version de la base.
		 
		 
		 String directoryName = Paths.get("").toAbsolutePath().toString() + "/base.xml";
		
		 // FileOutputStream truncates base.xml before the whole base is written again.
		 try (
	              BufferedWriter writer = new BufferedWriter(
	                  new OutputStreamWriter(
	                      new FileOutputStream(directoryName),
	                      StandardCharsets.UTF_8
	                  )
	              )
	          ) {
	              writer.write(nBase.toWrite());
	              
	          } catch (IOException e) {
				e.printStackTrace();
			}
		 
		 
		 // The count is shown even if writing the file failed.
		 JOptionPane.showMessageDialog(null, "Nombre d'étudiant ajouté à la base : " + String.valueOf(compteurAddStudent));
		 return nBase;
	}
	
	// Vérifie l'existence de la Formation dans la base.
private static boolean isExisteFormationIntoBase (noeud nBase, String attribut) {
	
	// Returns false whenever defaut_Year is null. Otherwise the year child is assumed to exist.
	if (defaut_Year != null && nBase.getChild(defaut_Year).getChild(supprimeCaracatresSpeciaux.TousLesCaracatresSpeciaux(attribut)) != null) {
		return true;
	}
	else return false;
		
}

public static boolean isValidEightDigits(String input) {
    // matches requires the whole string to be exactly eight digits. "01234567" passes, while
    // "1234567" and "0123 4567" fail. A null input throws, so callers check for null first.
    return input.matches("\\d{8}");
}

/**
 * A student failing any check is skipped silently and not counted.
 */
private static noeud majStudentIntoBase (noeud nBase, noeud nStudent) {
	// Vérifie si le noeud nStudent a un IAE non nul et non vide, un code étudiant à 8 chiffres et une formation existante. Sinon ne rien ajouter à la base <--> retourner la base inchangée.


	if (nStudent.getAttributes("IAE_-_Etape_lib.") != null
			&& nStudent.getAttributes("Individu_-_Code_Etudiant") != null
					&& isValidEightDigits(nStudent.getAttributes("Individu_-_Code_Etudiant"))
						&& !nStudent.getAttributes("IAE_-_Etape_lib.").isBlank() 
							&& isExisteFormationIntoBase(nBase, nStudent.getAttributes("IAE_-_Etape_lib."))) {
		
		// Formation correspondante dans la base
		noeud nBF = nBase.getChild(defaut_Year).getChild(supprimeCaracatresSpeciaux.TousLesCaracatresSpeciaux(nStudent.getAttributes("IAE_-_Etape_lib.")));
		
		// Vérifie s'il n'y a pas le nStudent dans la formation dans la base. Si 'nStudent' n'existe pas dans la base, l'ajouter à la formation.
		
		if (nBF.getChild("n" + nStudent.getAttributes("Individu_-_Code_Etudiant")) == null)
		{
			// The node name, such as "n01234567", is the duplicate key. A student already present
			// in the formation is neither added nor updated.
			noeud n = new  noeud ("n" + nStudent.getAttributes("Individu_-_Code_Etudiant"));
			// Ajout des attributs de nStudent dans le nouveau noeud n
			
			
			if (nStudent.getAttributes("Individu_-_Nom") != null) {n.setAttribut("Individu_-_Nom", nStudent.getAttributes("Individu_-_Nom"));};
			// Optional fields are copied only when present in the CSV row.
			if (nStudent.getAttributes("Individu_-_Prenom") != null) {n.setAttribut("Individu_-_Prenom", nStudent.getAttributes("Individu_-_Prenom"));};
			if (nStudent.getAttributes("Individu_-_Email_personnel") != null) {n.setAttribut("Individu_-_Email_personnel", nStudent.getAttributes("Individu_-_Email_personnel"));};
			if (nStudent.getAttributes("Individu_-_Tel._portable") != null) {n.setAttribut("Individu_-_Tel._portable", nStudent.getAttributes("Individu_-_Tel._portable"));};
			if (nStudent.getAttributes("Profil_etudiant_lib.") != null) {n.setAttribut("Profil_etudiant_lib.", nStudent.getAttributes("Profil_etudiant_lib."));};
			if (nStudent.getAttributes("Individu_-_Email") != null) {n.setAttribut("Individu_-_Email", nStudent.getAttributes("Individu_-_Email"));};
			if (nStudent.getAttributes("Bac_ou_quivalence_lib.") != null) {n.setAttribut("Bac_ou_quivalence_lib.", nStudent.getAttributes("Bac_ou_quivalence_lib."));};
			if (nStudent.getAttributes("Bac_-_Anne_dobtention") != null) {n.setAttribut("Bac_-_Anne_dobtention", nStudent.getAttributes("Bac_-_Anne_dobtention"));};
			
			
			// Ajoute le code étudiant au niveau de la racine de n
			n.setAttribut("Individu_-_Code_Etudiant", nStudent.getAttributes("Individu_-_Code_Etudiant"));
			
			// Ajout de l'attribut "IAE_-_Etape_lib." (nom de la formation) à la racine de l'étudiant
			n.setAttribut("IAE_-_Etape_lib.", nStudent.getAttributes("IAE_-_Etape_lib."));
			
			
			
			// Ajout des attributs vides afin d'assurer la compatibilité avec le modèle proposé.
			n.setAttribut("Groupe_Principal", "");
			n.setAttribut("Groupe_Informatique", "");
			n.setAttribut("Groupe_TD","");
			n.setAttribut("Groupe_Langue","");
			// Groupe_Doc, Groupe_Projet, Option and Information are stored but are not among the
			// exported columns.
			n.setAttribut("Groupe_Doc","");
			n.setAttribut("Groupe_Projet","");
			// This is the only field with a non-empty default.
			n.setAttribut("Covoiturage","non"); 
			n.setAttribut("Etudiant_Covoiturage",""); 
			n.setAttribut("LV1",""); 
			n.setAttribut("LV2",""); 
			n.setAttribut("UE_Libre",""); 
			n.setAttribut("Option","");
		
			n.setAttribut("Stage_1","");
			n.setAttribut("Num_convention_1",""); 
			n.setAttribut("Periode_1",""); 
			
			n.setAttribut("Stage_2","");
			n.setAttribut("Num_convention_2",""); 
			n.setAttribut("Periode_2",""); 
			
			n.setAttribut("Information",""); 
			
			n.setAttribut("Atelier-rentree_horaire", "");
			n.setAttribut("Atelier_pre-rentree_enseignant", "");
			n.setAttribut("Atelier_pre-rentree_salle", "");
			
			
			// This must come before the number_Student update, which reads the child count after
			// insertion. Twelve students plus this one stores "13".
			nBF.addChild(n);  // Ajoute l'étudiant à la formation dans la base.
			
			// Mise à jour de l'attribut correspondant au nombre d'étudiants
			nBF.setAttribut("number_Student", String.valueOf(nBF.getNumberChildren()));
			
			compteurAddStudent++;
			
		}
		

		
	}
	return nBase;
	
}


}
