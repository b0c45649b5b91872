/*
 * Runs the command-line mains end to end. Console programs get redirected standard streams, and
 * the two evaluators get a temporary query file whose report is read back. The expected outputs
 * fix the rankings, the report lines, the unmatched counts and the average precision.
 */
package cyleza;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramsTest
{
	interface Program
	{
		void run() throws Exception;
	}

	/**
	 * Feeds the input as standard input and returns what the program prints, split into lines. The
	 * original streams are restored in finally, so a failing program cannot leave later tests
	 * redirected.
	 */
	static List<String> printedLines(String input,Program program) throws Exception
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(printed,true));
		try
		{
			program.run();
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		// String.split drops trailing empty strings, so a final newline adds no empty entry to the
		// list.
		return Arrays.asList(printed.toString().split("\n"));
	}

	@Test
	void cyleZaPrintsRankedNgramsForEachQueryLine() throws Exception
	{
		List<String> lines = printedLines("case for iphone\nbread and buns jeans\n\n",() -> CyleZa.main(new String[0]));
		// Output up to and including the "Enter a string" prompt is skipped, so only the ranked
		// lines remain.
		List<String> ranked = lines.subList(lines.indexOf("Enter a string")+1,lines.size());
		// The blank third input line yields " 0": an empty ngram, a space and a score of zero.
		assertEquals(List.of("case 1000","jeans 1003","buns 1002","bread 1000"," 0"),ranked);
	}

	@Test
	void testProgramPrintsRankingAndLemmatizedPhrase() throws Exception
	{
		List<String> lines = printedLines("",() -> cyleza.Test.main(new String[0]));
		assertEquals(List.of("sfdg5006","adsf3004"),lines.subList(0,2));
		assertEquals("jean shirt pancake",lines.get(lines.size()-1));
	}

	@Test
	void evaluateUSPTOReportsLengthAgainstPositionRanking(@TempDir Path dir) throws Exception
	{
		Path queries = Files.writeString(dir.resolve("queries.txt"),"shirt\nrunning shoes bag\nhello world\nrunning shoes bag\n");
		Path report = dir.resolve("report.txt");
		printedLines("",() -> EvaluateUSPTO.main(new String[]{queries.toString(),report.toString()}));
		assertEquals(List.of("running shoes bag|running shoe|bag","","Not matched 2","Avg precision 0.5"),Files.readAllLines(report));
	}

	@Test
	void evaluatorReportsDictionaryAgainstQueryTagger(@TempDir Path dir) throws Exception
	{
		Path queries = Files.writeString(dir.resolve("queries.txt"),"shirt\nblue denim jeans\nhello world\nhello world\njeans\n");
		Path report = dir.resolve("report.txt");
		printedLines("",() -> Evaluator.main(new String[]{queries.toString(),report.toString()}));
		List<String> lines = Files.readAllLines(report);
		// The two matched lines are sorted before the comparison, so the order in which they are
		// written does not matter.
		assertEquals(List.of("blue denim jeans|jeans|denim jeans","hello world|UNK|world"),lines.subList(0,2).stream().sorted().toList());
		assertEquals(List.of("","Not matched 3","Avg precision 0.39999998"),lines.subList(2,5));
	}
}
