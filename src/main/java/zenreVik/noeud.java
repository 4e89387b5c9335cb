/*
 * Models the tree written to and read from base.xml: each node has a name, ordered string
 * attributes and ordered children, and toWrite renders a node with its whole subtree as XML text.
 */
package zenreVik;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Noeud nommé d'un arbre : la base, l'année, les formations, les étudiants.
 */
public class noeud {

	private String name;

	private Map<String, String> attributs = new LinkedHashMap<String, String>();

	private List<noeud> children = new ArrayList<noeud>();

	public noeud(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAttribut(String nom, String valeur) {
		attributs.put(nom, valeur);
	}

	public String getAttributes(String nom) {
		return attributs.get(nom);
	}

	public void addChild(noeud child) {
		children.add(child);
	}

	/**
	 * Returns the first child with exactly that name, or null; later children with the same name
	 * are never reached.
	 */
	public noeud getChild(String nom) {
		for (noeud child : children) {
			if (child.getName().equals(nom)) {
				return child;
			}
		}
		return null;
	}

	public List<noeud> getChildren() {
		return children;
	}

	public int getNumberChildren() {
		return children.size();
	}

	/**
	 * Le noeud et tous ses descendants en texte XML.
	 */
	public String toWrite() {
		StringBuilder texte = new StringBuilder("<" + name);
		for (Map.Entry<String, String> attribut : attributs.entrySet()) {
			// & is replaced first so the entities added next are not escaped twice: Durand &
			// "Fils" becomes Durand &amp; &quot;Fils&quot;. Names are written as they are.
			texte.append(" " + attribut.getKey() + "=\"" + attribut.getValue().replace("&", "&amp;").replace("<", "&lt;")
					.replace(">", "&gt;").replace("\"", "&quot;") + "\"");
		}
		if (children.isEmpty()) {
			return texte.append("/>\n").toString();
		}
		texte.append(">\n");
		for (noeud child : children) {
			texte.append(child.toWrite());
		}
		return texte.append("</" + name + ">\n").toString();
	}
}
