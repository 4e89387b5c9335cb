package zenreVik;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;

import javax.swing.JOptionPane;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class CreateCalcWorkbookExample {

	/**
	 * Crée un classeur Excel contenant une feuille par formation avec ses
	 * étudiants.
	 */
	public CreateCalcWorkbookExample(Object[][] data) {
	  
		// Setting the path to the file
		String filePath = Paths.get("").toAbsolutePath().toString() +"/fichier.xlsx";

		// Writing to a xlsx file
		try (Workbook workbook = new XSSFWorkbook()){

			// Rows and Columns size
			int nombreFormation = data.length;
			// An empty array has no first entry to size the layout from, so the method stops here
			// and no file is written.
			if (nombreFormation == 0) {
				JOptionPane.showMessageDialog(null, "Aucune formation dans la base : le classeur n'a pas été créé.");
				return;
			}
			// Every entry must have the same length as the first. Index 0 is the sheet name,
			// indexes 1 to length-2 are headers, and the last slot holds the student rows. With 28
			// slots, headers fill columns 0 to 25.
			int tailleData = data[0].length;

			// Custumize the cellStyle
			CellStyle cellStyle = workbook.createCellStyle();
			// Borders
			cellStyle.setBorderTop(BorderStyle.THIN);
			cellStyle.setBorderBottom(BorderStyle.THIN);
			cellStyle.setBorderLeft(BorderStyle.THIN);
			cellStyle.setBorderRight(BorderStyle.THIN);
			// Alignment
			cellStyle.setAlignment(HorizontalAlignment.LEFT);
			cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);

			// Traiter chaque formation
			for (int i = 0; i < nombreFormation; i++) {
				// The name becomes the sheet name. POI rejects a duplicate or invalid sheet name
				// with IllegalArgumentException.
				String nameFormation =(String) data[i][0];
				// The last slot must hold a String[][]; any other type throws ClassCastException.
				String[][] studentRows = (String[][]) data[i][tailleData - 1];

				// Créer une feuille pour la formation
				Sheet sheet = workbook.createSheet(nameFormation);

				// Première ligne avec les noms de colonnes
				Row row = sheet.createRow(0);

				// Créer les valeurs de colonnes spécifiées pour la première ligne
				int tailleHead = tailleData -2;
				// Header cell j takes data[i][j + 1], skipping the formation name at index 0.
				for (int j = 0; j < tailleHead; j++) {
					Cell cell = row.createCell(j);
					cell.setCellValue((String) data[i][j + 1]);
					cell.setCellStyle(cellStyle);
				}

				// Ajouter les données pour les étudiants

				int rowNumber = 1;
				for (Object[] studentData : studentRows) {
					Row rw = sheet.createRow(rowNumber++);
					int columnNumber = 0;
					for (Object field : studentData) {
						Cell cellule = rw.createCell(columnNumber++);
						// Only String and Integer values are written. A null or any other type
						// leaves a blank cell that still gets the bordered style.
						if (field instanceof String) {
							cellule.setCellValue((String) field);
						} else if (field instanceof Integer) {
							cellule.setCellValue((Integer) field);
						}
						// Cell style
						cellule.setCellStyle(cellStyle);
					}

				}
				// Autoresize des colonnes de l'en-tête
				for (int j = 0; j < tailleHead ; j++) {
					// Only the header columns are resized; student columns beyond tailleHead keep
					// the default width.
					sheet.autoSizeColumn(j);
				}

			}

			// Write the output to a file
			FileOutputStream fileOut = new FileOutputStream(filePath);
			// fichier.xlsx in the working directory is truncated and rewritten on every export.
			workbook.write(fileOut);
			fileOut.close();
			
			System.out.println("Le classeur a été créé avec succès.");
			JOptionPane.showMessageDialog(null, "Le classeur a été créé avec succès.");

		} catch (IOException e) {
			// An I/O failure is only printed, and the success dialog is not shown.
			e.printStackTrace();
		}
	}
}
