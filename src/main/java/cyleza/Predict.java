/*
 * Holds one dictionary match as a word span and its ngram, with a score whose formula depends on
 * rankByLength.
 */
package cyleza;

public class Predict 
{
	
	// ranking by length weights the span length; otherwise the end position dominates
	public void setScore(int spos, int epos) {
		// Ranked by length, span 0..1 scores 2001 and span 3..3 scores 1003; ranked by position,
		// they score 1002 and 3001.
		if(this.rankByLength)
			this.score =  epos + 1000*(epos-spos+1);
		else
			this.score =  1000*epos + (epos-spos+1);
	}

	String ngram;
	int start;
	int end;
	int score;
	Boolean rankByLength=true;
	
	@Override
	public String toString() {
		return "[ngram=" + ngram + ", spos=" + start
				+ ", epos=" + end + ", score=" + score + "]";
	}

	Predict(int s,int e,String ng,Boolean rank)
	{
		this.start=s;
		this.end=e;
		this.ngram=ng;
		this.rankByLength=rank;
	}

	public String getNgram() {
		return this.ngram;
	}

	public int getScore() {
		
		return this.score;
	}
	
}
