/*
 * Holds one input line's two answers; valid starts true and turns false on disagreement.
 */
package cyleza;

class EvaluatorOutput
{
	String phrase;
	String mloutput;
	String uspto_output;
	Boolean valid = true;
	
}
