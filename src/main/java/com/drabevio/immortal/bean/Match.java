/*
 * Holds one match record as a plain mutable bean with 28 fields, each reached through a setX/getX
 * pair that stores or returns the value unchanged. It repeats all 23 String fields of AIMatch and
 * adds tabtype plus home and away support figures. It has no Ai block and no shared supertype with
 * AIMatch, so moving data between the two means copying field by field. Only the implicit
 * no-argument constructor exists.
 */
package com.drabevio.immortal.bean;

/**
 * No equals or hashCode is defined, so two records with the same id stay distinct in a HashSet or
 * as HashMap keys.
 */
public class Match  {

    /**
     * This is one of only two int fields. An unset value reads as 0, which cannot be told apart
     * from a real count of 0.
     */
    private int awaysupport;
    /**
     * The tabtype field appears here and in Prediction but not in AIMatch. It is free text with no
     * check on allowed values.
     */
    private String tabtype;
    private String finalscore;
    private int homesupport;
    private String id;
    /**
     * homesupportper and awaysupportper are Strings set independently of the int counts
     * homesupport and awaysupport. Updating a count leaves its per field unchanged, so both must
     * be set together.
     */
    private String homesupportper;
    private String awaysupportper;
    private String showntitle;
    private String kickoff;
    private String awayteam;
    private String squadconfirmed;
    private String handicapresult;
    private String weather;
    private String matchnum;
    /**
     * The underscore is kept in getMatch_result and setMatch_result, the same as in AIMatch, so
     * both classes expose a property named match_result.
     */
    private String match_result;
    private String havemachine;
    private String matchnumshow;
    /**
     * Text, not a number: comparing "10" and "9" as Strings puts "10" first, so parse before
     * ordering or totalling.
     */
    private String price;
    private String matchtime;
    private String handicap;
    private String hometeam;
    private String haveteam;
    private String haveaiforecast;
    private String awayteampic;
    private String vsshow;
    private String halfscore;
    private String hometeampic;
    /**
     * Like havemachine, haveteam and haveaiforecast, this is a String flag, so null, empty and any
     * other text are all possible values.
     */
    private String haveneican;

    public void setAwayteampic(String awayteampic) {
        this.awayteampic = awayteampic;
    }

    public String getAwayteampic() {
        return awayteampic;
    }

    public void setHandicapresult(String handicapresult) {
        this.handicapresult = handicapresult;
    }

    public String getHandicapresult() {
        return handicapresult;
    }

    public void setHavemachine(String havemachine) {
        this.havemachine = havemachine;
    }

    public String getHavemachine() {
        return havemachine;
    }

    public void setMatchnum(String matchnum) {
        this.matchnum = matchnum;
    }

    public String getMatchnum() {
        return matchnum;
    }

    public void setMatchnumshow(String matchnumshow) {
        this.matchnumshow = matchnumshow;
    }

    public String getMatchnumshow() {
        return matchnumshow;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public void setMatch_result(String match_result) {
        this.match_result = match_result;
    }

    public String getMatch_result() {
        return match_result;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }

    public void setHaveaiforecast(String haveaiforecast) {
        this.haveaiforecast = haveaiforecast;
    }

    public String getHaveaiforecast() {
        return haveaiforecast;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setShowntitle(String showntitle) {
        this.showntitle = showntitle;
    }

    public String getShowntitle() {
        return showntitle;
    }

    public void setVsshow(String vsshow) {
        this.vsshow = vsshow;
    }

    public String getVsshow() {
        return vsshow;
    }

    public void setHaveteam(String haveteam) {
        this.haveteam = haveteam;
    }

    public String getHaveteam() {
        return haveteam;
    }

    public void setAwaysupportper(String awaysupportper) {
        this.awaysupportper = awaysupportper;
    }

    public String getAwaysupportper() {
        return awaysupportper;
    }

    public void setKickoff(String kickoff) {
        this.kickoff = kickoff;
    }

    public String getKickoff() {
        return kickoff;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHalfscore(String halfscore) {
        this.halfscore = halfscore;
    }

    public String getHalfscore() {
        return halfscore;
    }

    public void setHometeam(String hometeam) {
        this.hometeam = hometeam;
    }

    public String getHometeam() {
        return hometeam;
    }

    public void setMatchtime(String matchtime) {
        this.matchtime = matchtime;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public void setAwayteam(String awayteam) {
        this.awayteam = awayteam;
    }

    public String getAwayteam() {
        return awayteam;
    }

    public void setSquadconfirmed(String squadconfirmed) {
        this.squadconfirmed = squadconfirmed;
    }

    public String getSquadconfirmed() {
        return squadconfirmed;
    }

    /**
     * Accepts any int, including negatives, with no range check.
     */
    public void setAwaysupport(int awaysupport) {
        this.awaysupport = awaysupport;
    }

    public int getAwaysupport() {
        return awaysupport;
    }

    public void setTabtype(String tabtype) {
        this.tabtype = tabtype;
    }

    public String getTabtype() {
        return tabtype;
    }

    public void setFinalscore(String finalscore) {
        this.finalscore = finalscore;
    }

    public String getFinalscore() {
        return finalscore;
    }

    public void setHomesupport(int homesupport) {
        this.homesupport = homesupport;
    }

    public int getHomesupport() {
        return homesupport;
    }

    public void setHomesupportper(String homesupportper) {
        this.homesupportper = homesupportper;
    }

    public String getHomesupportper() {
        return homesupportper;
    }

    public void setHometeampic(String hometeampic) {
        this.hometeampic = hometeampic;
    }

    public String getHometeampic() {
        return hometeampic;
    }

    public void setHaveneican(String haveneican) {
        this.haveneican = haveneican;
    }

    public String getHaveneican() {
        return haveneican;
    }
}
