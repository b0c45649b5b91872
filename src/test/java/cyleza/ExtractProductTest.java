/*
 * Checks CyleZa.extractProduct against a five-entry dictionary. It covers the order of matches
 * under length and position ranking, dropping matches after a connector, the result when nothing
 * matches, and matching after lemmatization. Every test constructs CyleZa before it calls the
 * static extractProduct.
 */
package cyleza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

class ExtractProductTest
{
	static final String PROPERTIES = "C:/opt/local/verticalConditionalProbability/file_properties.xml";
	static final String WORDNET = "C:/opt/local/verticalConditionalProbability/wordnet2";
	static final HashSet<String> DICT = new HashSet<String>(List.of("running shoes","shoes","bag","case","phone"));

	static List<String> ngrams(String line,boolean rankByLength) throws Exception
	{
		new CyleZa(PROPERTIES,WORDNET,false);
		ArrayList<String> ngrams = new ArrayList<String>();
		// The limit 3 and the ranking flag pass through unchanged, and only each Predict's ngram
		// is kept, so scores are not checked by this helper.
		for(Predict p:CyleZa.extractProduct(line,DICT,3,rankByLength))
			ngrams.add(p.ngram);
		return ngrams;
	}

	@Test
	void rankingByLengthPrefersLongerMatchesAndByPositionLaterOnes() throws Exception
	{
		// "running shoes bag" matches three entries. Ranked by length, the two-word "running
		// shoes" leads; ranked by position, "bag", which starts last, comes first.
		assertEquals(List.of("running shoes","bag","shoes"),ngrams("running shoes bag",true));
		assertEquals(List.of("bag","running shoes","shoes"),ngrams("running shoes bag",false));
	}

	@Test
	void matchesBeforeTheLastConnectorAreKept() throws Exception
	{
		assertEquals(List.of("bag"),ngrams("bag for phone",true));
		// "phone" follows the last connector "with" and is dropped, while "case" and "bag" before
		// it stay.
		assertEquals(List.of("case","bag"),ngrams("bag w/ case with phone",true));
		// every match starts after the connector: all are kept
		assertEquals(List.of("case","phone"),ngrams("without phone case",true));
	}

	@Test
	void noMatchGivesOneEmptyPredictScoredZero() throws Exception
	{
		new CyleZa(PROPERTIES,WORDNET,false);
		ArrayList<Predict> result = CyleZa.extractProduct("hello world",DICT,3,true);
		assertEquals(1,result.size());
		assertEquals("",result.get(0).ngram);
		assertEquals(0,result.get(0).score);
	}

	@Test
	void lemmatizedQueryMatchesLemmatizedDictionary() throws Exception
	{
		CyleZa lemmatizing = new CyleZa(PROPERTIES,WORDNET,true);
		HashSet<String> dict = lemmatizing.loaddict("ProductTypes.dat");
		// "shirts" matches only because both the query and the dictionary are lemmatized, so the
		// top ngram is the base form "shirt".
		assertEquals("shirt",CyleZa.extractProduct("blue shirts",dict,3,true).get(0).ngram);
		assertEquals("running shoe",CyleZa.extractProduct("running shoes",dict,3,true).get(0).ngram);
	}
}
