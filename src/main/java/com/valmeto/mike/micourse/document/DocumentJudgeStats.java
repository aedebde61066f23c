/*
 * Rating data from DocumentJudgeStatsParser. myJudge stays null when the response has none.
 */
package com.valmeto.mike.micourse.document;

public final class DocumentJudgeStats {
    public double score;
    public int[] distribute;
    public Integer myJudge;
}
