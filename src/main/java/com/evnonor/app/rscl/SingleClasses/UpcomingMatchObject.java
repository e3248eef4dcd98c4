/*
 * Describes a scheduled match as five text fields: both teams, the location, the time and the day.
 * Time and day stay plain strings, so nothing here parses or orders them.
 */
package com.evnonor.app.rscl.SingleClasses;

public class UpcomingMatchObject {

    @SuppressWarnings("CanBeFinal")
    private String Team1;
    @SuppressWarnings("CanBeFinal")
    private String Team2;
    @SuppressWarnings("CanBeFinal")
    private String Location;
    @SuppressWarnings("CanBeFinal")
    private String Time;
    @SuppressWarnings("CanBeFinal")
    private String Day;

    public UpcomingMatchObject() {
    }

    /**
     * Argument order is team1, team2, location, time, day. All are Strings, so the compiler cannot
     * catch swapped values.
     */
    public UpcomingMatchObject(String team1, String team2, String location, String time, String day) {
        this.Team1 = team1;
        this.Team2 = team2;
        this.Location = location;
        this.Time = time;
        this.Day = day;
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

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }
}
