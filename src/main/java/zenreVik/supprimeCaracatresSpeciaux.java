package zenreVik;

public class supprimeCaracatresSpeciaux {

	/**
	 * Rend un texte utilisable dans un nom d'élément ou d'attribut XML : les espaces
	 * deviennent '_', et seuls restent les lettres ASCII, les chiffres, '_', '-' et '.'.
	 */
	public static String TousLesCaracatresSpeciaux(String texte) {
		// Example: "Bac - Année d'obtention" gives "Bac_-_Anne_dobtention".
		return texte.replace(' ', '_').replaceAll("[^A-Za-z0-9_.-]", "");
	}
}
