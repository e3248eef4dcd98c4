/*
 * Describes one sponsor with three text fields and an int image id. It can be built with the
 * four-argument constructor or through setters, and toString gives a readable dump of all four
 * fields.
 */
package com.evnonor.app.rscl.SingleClasses;

public class Sponsor {

    private String sponsorName;
    private String sponsorFor;
    private String sponsorBy;
    /**
     * A primitive int, so a Sponsor built with the empty constructor reads 0 here until setImageId
     * is called.
     */
    private int imageId;

    public Sponsor() {
    }

    public Sponsor(String sponsorName, String sponsorFor, String sponsorBy, int imageId) {
        this.sponsorName = sponsorName;
        this.sponsorFor = sponsorFor;
        this.sponsorBy = sponsorBy;
        this.imageId = imageId;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public void setSponsorName(String sponsorName) {
        this.sponsorName = sponsorName;
    }

    public String getSponsorFor() {
        return sponsorFor;
    }

    public void setSponsorFor(String sponsorFor) {
        this.sponsorFor = sponsorFor;
    }

    public String getSponsorBy() {
        return sponsorBy;
    }

    public void setSponsorBy(String sponsorBy) {
        this.sponsorBy = sponsorBy;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the id is not. For example, "A", "B", "C"
        // and 5 give Sponsor{sponsorName='A', sponsorFor='B', sponsorBy='C', imageId=5}.
        return "Sponsor{" +
                "sponsorName='" + sponsorName + '\'' +
                ", sponsorFor='" + sponsorFor + '\'' +
                ", sponsorBy='" + sponsorBy + '\'' +
                ", imageId=" + imageId +
                '}';
    }
}
