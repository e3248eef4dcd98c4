package com.evnonor.app.rscl.SingleClasses;

/**
 * One row of a team's player list. The context menu writes the "status" child alone, so the field
 * names are those of the database.
 */
public class Player {

    private String name;
    private int run;
    private String status;

    /**
     * Keep the no-argument constructor: mappers that create the object first and then call setters
     * need it.
     */
    public Player() {
    }

    public Player(String name, int run, String status) {
        this.name = name;
        this.run = run;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
