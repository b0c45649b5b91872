/*
 * Stand-in for the unpublished library com.sears.cpanalyzer, written from this project's calls:
 * StringLemmatizer, which hands the work to extjwnl, under the name that CyleZa uses.
 */
package com.sears.cpanalyzer;

public class SoftLemmatizer extends StringLemmatizer
{
	public static SoftLemmatizer getInstance(String fileProperties,String wordnetPath)
	{
		return new SoftLemmatizer();
	}
}
