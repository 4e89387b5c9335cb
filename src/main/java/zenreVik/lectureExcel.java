package zenreVik;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.WorkbookUtil;

public class lectureExcel {

	/**
	 * Reporte dans la base les valeurs du classeur fichier.xlsx : une feuille par
	 * formation, une ligne par étudiant déjà présent dans la base.
	 */
	public static void lect() {

		noeud nBase = recupeBases.recupeLaBase();
		if (nBase == null) {
			return;
		}
		noeud nYear = nBase.getChild(nBase.getAttributes("defaut_Year"));
		int compteurMajStudent = 0;
		DataFormatter texte = new DataFormatter();
		String directoryName = Paths.get("").toAbsolutePath().toString();

		try (Workbook workbook = WorkbookFactory.create(new File(directoryName + "/fichier.xlsx"))) {
			for (Sheet sheet : workbook) {
				noeud nFormation = null;
				for (noeud n : nYear.getChildren()) {
					// Le nom de la feuille est celui de la formation, coupé à 31 caractères
					if (WorkbookUtil.createSafeSheetName(n.getName()).equals(sheet.getSheetName())) {
						// There is no break, so when two formation names give the same sheet name,
						// the last one wins.
						nFormation = n;
					}
				}
				if (nFormation == null) {
					continue;
				}
				Row header = sheet.getRow(0);
				for (Row row : sheet) {
					// Rows whose code matches no student are skipped, so new students in the
					// workbook are never added. Row 0 is skipped whatever it holds.
					noeud nStudent = nFormation.getChild("n" + texte.formatCellValue(row.getCell(0)));
					if (row.getRowNum() == 0 || nStudent == null) {
						continue;
					}
					// Column 0 holds the code and is not copied. getLastCellNum is one past the
					// last header cell, so cells further right are ignored.
					for (int j = 1; j < header.getLastCellNum(); j++) {
						String nom = supprimeCaracatresSpeciaux.TousLesCaracatresSpeciaux(texte.formatCellValue(header.getCell(j)));
						// Une colonne sans titre n'est pas lue ; un nom d'attribut XML commence par une lettre ou '_'
						if (nom.isEmpty()) {
							continue;
						}
						// Example: the header "2e groupe" becomes the attribute "_2e_groupe".
						nStudent.setAttribut(nom.matches("[A-Za-z_].*") ? nom : "_" + nom, texte.formatCellValue(row.getCell(j)));
					}
					// Counts matched rows over all sheets.
					compteurMajStudent++;
				}
			}
			// The base is written once, after every sheet. An IOException from any step skips both
			// this write and the message.
			Files.writeString(Paths.get(directoryName + "/base.xml"), nBase.toWrite(), StandardCharsets.UTF_8);
			JOptionPane.showMessageDialog(null, "Nombre d'étudiant mis à jour dans la base : " + compteurMajStudent);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
