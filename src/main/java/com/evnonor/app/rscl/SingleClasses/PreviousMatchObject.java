/*
 * Stores a finished match as six text fields: both team names, their scores, a result and extra
 * info. A caller can use the six-argument constructor, or the empty constructor followed by
 * setters. No field is checked or parsed.
 */
package com.evnonor.app.rscl.SingleClasses;

public class PreviousMatchObject {

    /**
     * Every field stays non-final because each one has a setter below that reassigns it.
     */
    @SuppressWarnings("CanBeFinal")
    private String Team1;
    @SuppressWarnings("CanBeFinal")
    private String Team2;
    @SuppressWarnings("CanBeFinal")
    private String Score1;
    @SuppressWarnings("CanBeFinal")
    private String Score2;
    @SuppressWarnings("CanBeFinal")
    private String Result;
    @SuppressWarnings("CanBeFinal")
    private String Info;

    public PreviousMatchObject() {
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String info) {
        Info = info;
    }

    /**
     * Scores follow team order, so score1 belongs to team1 and score2 to team2. Result and info
     * come last.
     */
    public PreviousMatchObject(String team1, String team2, String score1, String score2, String result, String info) {
        Team1 = team1;
        Team2 = team2;
        Score1 = score1;
        Score2 = score2;
        Result = result;
        Info = info;
    }

    public String getScore1() {
        return Score1;
    }

    public void setScore1(String score1) {
        Score1 = score1;
    }

    public String getScore2() {
        return Score2;
    }

    public void setScore2(String score2) {
        Score2 = score2;
    }

    public String getTeam1() {
        return Team1;
    }

    public void setTeam1(String team1) {
        Team1 = team1;
    }

    public String getTeam2() {
        return Team2;
    }

    public void setTeam2(String team2) {
        Team2 = team2;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
