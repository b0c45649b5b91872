/*
 * Stand-in for the unpublished library com.sears.cpanalyzer, written from this project's calls.
 * It hands the work to extjwnl: each word becomes its WordNet 3.1 noun base form.
 */
package com.sears.cpanalyzer;

import net.sf.extjwnl.JWNLException;
import net.sf.extjwnl.data.IndexWord;
import net.sf.extjwnl.data.POS;
import net.sf.extjwnl.dictionary.Dictionary;

public class StringLemmatizer
{
	private static Dictionary wordnet;

	/**
	 * The two paths name the original library's configuration file and WordNet copy; they are not
	 * read: WordNet 3.1 comes from the classpath.
	 */
	public static StringLemmatizer getInstance(String fileProperties,String wordnetPath)
	{
		return new StringLemmatizer();
	}

	private static synchronized Dictionary wordnet() throws JWNLException
	{
		if(wordnet==null)
			wordnet = Dictionary.getDefaultResourceInstance();
		return wordnet;
	}

	public String analyzeString(String text)
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			for(String word:text.split(" "))
			{
				if(word.isEmpty())
					continue;
				IndexWord base = wordnet().getMorphologicalProcessor().lookupBaseForm(POS.NOUN,word);
				sb.append(base==null ? word : base.getLemma()).append(" ");
			}
		}
		catch(JWNLException e)
		{
			throw new IllegalStateException(e);
		}
		return sb.toString().trim();
	}
}
