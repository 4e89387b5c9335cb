package zenreVik;

public class  createEvaluation {

	noeud analyseCalc;

	/**
	 * @return the analyseCalc
	 */
	public noeud getAnalyseCalc() {
		return analyseCalc;
	}

	/**
	 * @param evaluation the analyseCalc to set
	 */
	public void setAnalyseCalc(noeud evaluation) {
		this.analyseCalc = evaluation;
	}

	/**
	 * The constructor stores none of its arguments, so analyseCalc stays null until setAnalyseCalc
	 * is called.
	 */
	public createEvaluation( noeud rootContent, noeud rootStyles, noeud rootMeta, noeud graphics,  String filenameFichier) {
		
	}

}
