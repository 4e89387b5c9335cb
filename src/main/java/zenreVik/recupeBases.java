/*
 * Loads base.xml from the current working directory into a noeud tree through a DOM parse, or
 * returns base.createBase() when the file does not exist. On any failure while reading it prints
 * the trace, shows an error dialog and returns null, leaving the file untouched.
 */
package zenreVik;

import java.io.File;
import java.nio.file.Paths;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class recupeBases {

	/**
	 * Lit la base dans le fichier base.xml du répertoire courant, ou la crée s'il
	 * n'existe pas.
	 */
	public static noeud recupeLaBase() {
		File fichier = new File(Paths.get("").toAbsolutePath().toString() + "/base.xml");
		if (!fichier.exists()) {
			return base.createBase();
		}
		try {
			return versNoeud(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(fichier).getDocumentElement());
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null, "Le fichier base.xml ne peut pas être lu.", "Erreur", JOptionPane.ERROR_MESSAGE);
			return null;
		}
	}

	/**
	 * Copies the tag name and every attribute, then recurses into element children only, so text,
	 * whitespace and comment nodes are dropped.
	 */
	private static noeud versNoeud(Element element) {
		noeud n = new noeud(element.getTagName());
		NamedNodeMap attributs = element.getAttributes();
		for (int i = 0; i < attributs.getLength(); i++) {
			n.setAttribut(attributs.item(i).getNodeName(), attributs.item(i).getNodeValue());
		}
		NodeList enfants = element.getChildNodes();
		for (int i = 0; i < enfants.getLength(); i++) {
			if (enfants.item(i) instanceof Element) {
				n.addChild(versNoeud((Element) enfants.item(i)));
			}
		}
		return n;
	}
}
