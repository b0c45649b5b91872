/*
 * Stand-in for the unpublished library com.shc.ml.querytagger.api, written from this project's
 * calls. It hands the tagging to OpenNLP's maxent POS tagger (en-pos-maxent.bin on the classpath,
 * Penn Treebank tags).
 */
package com.shc.ml.querytagger.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import opennlp.tools.postag.POSModel;
import opennlp.tools.postag.POSTagFormat;
import opennlp.tools.postag.POSTaggerME;

public class SolrQueryTagger
{
	private final POSTaggerME tagger;

	public SolrQueryTagger()
	{
		try(InputStream is = SolrQueryTagger.class.getClassLoader().getResourceAsStream("en-pos-maxent.bin"))
		{
			tagger = new POSTaggerME(new POSModel(is),POSTagFormat.PENN);
		}
		catch(IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public POSTaggerME getPOSTagger()
	{
		return tagger;
	}

	/**
	 * Returns the query's noun runs, the product first: the last run before the first preposition,
	 * or the last run where there is none; then the others in query order. No noun gives [""].
	 */
	public ArrayList<String> extractProduct(POSTaggerME posTagger,String query)
	{
		String[] words = query.trim().split(" +");
		String[] tags = posTagger.tag(words);
		ArrayList<String> runs = new ArrayList<String>();
		String run = "";
		int product = -1;
		boolean preposition = false;
		for(int i=0;i<=words.length;i++)
		{
			if(i<words.length && tags[i].startsWith("NN"))
			{
				run = (run+" "+words[i]).trim();
				continue;
			}
			if(!run.isEmpty())
			{
				runs.add(run);
				run = "";
				if(!preposition)
					product = runs.size()-1;
			}
			if(i<words.length && tags[i].equals("IN"))
				preposition = true;
		}
		if(runs.isEmpty())
			runs.add("");
		else if(product==-1)
			product = runs.size()-1;
		if(product>0)
			runs.add(0,runs.remove(product));
		return runs;
	}
}
