/*
 * Orders Predicts by descending score; ties keep list order, as Collections.sort is stable.
 */
package cyleza;

import java.util.Comparator;

public class ScoreComparator implements Comparator<Predict>
{
    public int compare(Predict o1, Predict o2) {
        return o2.score - o1.score;
    }

}
