/*
 * Exercises the main window's actions end to end on the Swing event thread and checks the dialogs'
 * texts, base.xml and fichier.xlsx. clique posts an action and polls the open windows until it
 * returns; repond answers each dialog, giving the year, picking or cancelling a file and
 * acknowledging messages, whose texts it collects in order. Each test starts with both files
 * deleted and a new window.
 */
package zenreVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Les travaux de la fenêtre principale, bouton par bouton ; les dialogues sont
 * répondus pendant qu'ils s'affichent. Le répertoire courant est sous target/.
 */
@Timeout(60)
public class demarreTest {

	static final File BASE = new File("base.xml");
	static final File CLASSEUR = new File("fichier.xlsx");

	demarre fenetre;

	@BeforeEach
	void nettoie() throws Exception {
		BASE.delete();
		CLASSEUR.delete();
		fenetre = new demarre();
	}

	@Test
	void demarrageOuvreLaFenetre() throws Exception {
		demarre.main(new String[0]);
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && f.getTitle().startsWith("Gestion des inscriptions et des groupes")) {
				// compte counts only direct children of the content pane, so buttons nested deeper
				// are not part of the 4.
				assertEquals(4, compte(((JFrame) f).getContentPane(), JButton.class));
				f.dispose();
				return;
			}
		}
		throw new AssertionError("fenêtre non affichée");
	}

	@Test
	void premiereUtilisationCreeLaBase() throws Exception {
		// With no base, the year question comes first, then the creation notice; the chooser is
		// cancelled because fichier is null. The year 2023-2024 becomes the element
		// Years_2023-2024.
		List<String> messages = clique(fenetre.actCharge::doClick, "2023-2024", null);
		assertEquals("Quelle est l'année universitaire ?", messages.get(0));
		assertTrue(messages.get(1).contains("La base de données a été créée."));
		String texte = Files.readString(BASE.toPath());
		assertTrue(texte.contains("defaut_Year=\"Years_2023-2024\""));
		assertTrue(texte.contains("<Years_2023-2024"));

		BASE.delete();
		messages = clique(fenetre.actCharge::doClick, "", null);
		assertEquals("Erreur détectée !", messages.get(1));
		assertFalse(BASE.exists());

		// The elements are left unclosed, so the parse fails: the create button only reports it
		// and the damaged file is kept as it was.
		Files.writeString(BASE.toPath(), "<base defaut_Year=\"Years_2023-2024\"><Years_2023-2024>");
		assertEquals("Le fichier base.xml ne peut pas être lu.", clique(fenetre.btnCreate::doClick, null, null).get(0));
		assertEquals("<base defaut_Year=\"Years_2023-2024\"><Years_2023-2024>", Files.readString(BASE.toPath()));
	}

	@Test
	void importCSVAjouteLesEtudiantsUneFois() throws Exception {
		File csv = csv();
		// Four CSV rows give 3 students, because the row with the seven-digit code 1234567 is left
		// out. Once the base exists, no question is asked, so the count is the first message.
		assertEquals("Nombre d'étudiant ajouté à la base : 3", clique(fenetre.actCharge::doClick, "2023-2024", csv).get(2));
		assertEquals("Nombre d'étudiant ajouté à la base : 0", clique(fenetre.actCharge::doClick, null, csv).get(0));

		noeud nYear = recupeBases.recupeLaBase().getChild("Years_2023-2024");
		noeud nFormation = nYear.getChild("Master_1_MAE");
		assertEquals("2", nFormation.getAttributes("number_Student"));
		noeud nStudent = nFormation.getChild("n12345678");
		// The value survives escaping by toWrite and parsing back. Column names are cleaned: Bac -
		// Année d'obtention loses é and the apostrophe and its spaces turn to '_', giving
		// Bac_-_Anne_dobtention.
		assertEquals("Durand & \"Fils\" <SA>", nStudent.getAttributes("Individu_-_Nom"));
		assertEquals("S", nStudent.getAttributes("Bac_ou_quivalence_lib."));
		assertEquals("2019", nStudent.getAttributes("Bac_-_Anne_dobtention"));
		assertNull(nFormation.getChild("n1234567"));
		assertEquals(2, nYear.getNumberChildren());
	}

	@Test
	void exportEcritUneFeuilleParFormation() throws Exception {
		clique(fenetre.actCharge::doClick, "2023-2024", null);
		assertEquals("Aucune formation dans la base : le classeur n'a pas été créé.",
				clique(fenetre.btnCreate::doClick, null, null).get(0));
		assertFalse(CLASSEUR.exists());
		clique(fenetre.actCharge::doClick, null, csv());
		assertEquals("Le classeur a été créé avec succès.", clique(fenetre.btnCreate::doClick, null, null).get(0));
		try (Workbook classeur = new XSSFWorkbook(CLASSEUR)) {
			Sheet feuille = classeur.getSheet("Master_1_MAE");
			assertEquals("Individu_-_Code_Etudiant", feuille.getRow(0).getCell(0).getStringCellValue());
			assertEquals("Periode_2", feuille.getRow(0).getCell(25).getStringCellValue());
			assertEquals("12345678", feuille.getRow(1).getCell(0).getStringCellValue());
			assertEquals("Anne", feuille.getRow(1).getCell(1).getStringCellValue());
			// A zero-based last row of 2 means the header plus the two Master 1 MAE students.
			assertEquals(2, feuille.getLastRowNum());
		}
	}

	@Test
	void modificationDepuisLeClasseur() throws Exception {
		clique(fenetre.actCharge::doClick, "2023-2024", csv());
		clique(fenetre.btnCreate::doClick, null, null);
		Workbook classeur;
		try (FileInputStream in = new FileInputStream(CLASSEUR)) {
			classeur = new XSSFWorkbook(in);
		}
		Sheet feuille = classeur.getSheet("Master_1_MAE");
		feuille.getRow(1).getCell(9).setCellValue("TD2");
		// A numeric cell; lect reads it through DataFormatter, so the base stores the text 3.
		feuille.getRow(2).getCell(11).setCellValue(3);
		// Code 99999999 is not in the base, so lect skips this row and adds no student.
		Row nouveau = feuille.createRow(3);
		nouveau.createCell(0).setCellValue("99999999");
		nouveau.createCell(9).setCellValue("TD9");
		// Header 2e groupe is cleaned to 2e_groupe, then prefixed with '_' because it starts with
		// a digit; column 26 has no header, so its value is ignored.
		feuille.getRow(0).createCell(27).setCellValue("2e groupe");
		feuille.getRow(1).createCell(26).setCellValue("sans titre");
		feuille.getRow(1).createCell(27).setCellValue("G2");
		classeur.getSheetAt(1).getRow(1).getCell(9).setCellValue("TD3");
		try (FileOutputStream out = new FileOutputStream(CLASSEUR)) {
			classeur.write(out);
		}

		// 3 rows are updated: two students on the first sheet and one on the second; the new row
		// is not counted.
		assertEquals("Nombre d'étudiant mis à jour dans la base : 3", clique(lectureExcel::lect, null, null).get(0));
		noeud nYear = recupeBases.recupeLaBase().getChild("Years_2023-2024");
		noeud nFormation = nYear.getChild("Master_1_MAE");
		assertEquals("TD2", nFormation.getChild("n12345678").getAttributes("Groupe_TD"));
		assertEquals("G2", nFormation.getChild("n12345678").getAttributes("_2e_groupe"));
		assertEquals("TD3", nYear.getChild("Master_2_Controle_de_gestion_et_audit").getChild("n34567890").getAttributes("Groupe_TD"));
		assertEquals("3", nFormation.getChild("n23456789").getAttributes("LV1"));
		assertEquals(2, nFormation.getNumberChildren());
	}

	/**
	 * Semicolon-separated UTF-8 file: one row carries &, quotes and angle brackets, one has only
	 * four fields, one has a seven-digit code and one belongs to a second formation.
	 */
	static File csv() throws Exception {
		File csv = new File("inscriptions.csv");
		Files.writeString(csv.toPath(), "Individu - Code Etudiant;Individu - Prenom;Individu - Nom;IAE - Etape lib.;"
				+ "Bac ou équivalence lib.;Bac - Année d'obtention\n"
				+ "12345678;Anne;Durand & \"Fils\" <SA>;Master 1 MAE;S;2019\n"
				+ "23456789;Paul;Martin;Master 1 MAE\n"
				+ "1234567;Luc;Court;Master 1 MAE;S;2018\n"
				+ "34567890;Léa;Petit;Master 2 Controle de gestion et audit\n", StandardCharsets.UTF_8);
		return csv;
	}

	/**
	 * Lance l'action dans la file Swing et répond aux dialogues : l'année à la
	 * question, le fichier (ou annuler) au sélecteur, OK aux messages, dont les
	 * textes sont rendus dans l'ordre.
	 */
	static List<String> clique(Runnable action, String annee, File fichier) throws Exception {
		// The action runs on the event thread. While one of its modal dialogs is shown, that
		// thread keeps dispatching events, so the invokeAndWait tasks below still run and can
		// answer it.
		List<String> messages = new ArrayList<String>();
		AtomicBoolean fini = new AtomicBoolean();
		SwingUtilities.invokeLater(() -> {
			// A RuntimeException is swallowed and finally sets fini, so the polling loop ends even
			// when the action stops midway.
			try {
				action.run();
			} catch (RuntimeException e) {
				// la base refusée laisse l'action s'arrêter
			} finally {
				fini.set(true);
			}
		});
		while (!fini.get()) {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						repond((JDialog) w, annee, fichier, messages);
					}
				}
			});
			Thread.sleep(100);
		}
		return messages;
	}

	static void repond(JDialog dialogue, String annee, File fichier, List<String> messages) {
		// A file chooser is not recorded as a message: it is cancelled when fichier is null,
		// otherwise given the file and approved.
		JFileChooser chooser = trouve(dialogue, JFileChooser.class);
		if (chooser != null) {
			if (fichier == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(fichier);
				chooser.approveSelection();
			}
			return;
		}
		JOptionPane pane = trouve(dialogue, JOptionPane.class);
		Object message = pane.getMessage();
		// A JLabel message gives its text; any other message is turned to a string and trimmed.
		// The year goes only to an input prompt, and setting OK closes the dialog.
		messages.add(message instanceof JLabel ? ((JLabel) message).getText() : String.valueOf(message).trim());
		if (pane.getWantsInput()) {
			pane.setInputValue(annee);
		}
		pane.setValue(JOptionPane.OK_OPTION);
	}

	/**
	 * Depth-first search that tests each component before its descendants and returns the first
	 * match, or null.
	 */
	static <T> T trouve(Container conteneur, Class<T> type) {
		for (Component c : conteneur.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
			T t = c instanceof Container ? trouve((Container) c, type) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	static int compte(Container conteneur, Class<?> type) {
		int n = 0;
		for (Component c : conteneur.getComponents()) {
			n += type.isInstance(c) ? 1 : 0;
		}
		return n;
	}
}
