/*
 * Holds one match record together with an optional Ai block as a plain mutable bean. Every field
 * is set and read through a matching setX/getX pair, with no checks, no conversion and no derived
 * values. The only nested object is ai, which leads on to Ai's list of Forecastlist entries, so a
 * full record forms the tree AIMatch, then Ai, then Forecastlist. Only the implicit no-argument
 * constructor exists, so an instance starts with every field null and is filled field by field.
 */
package com.drabevio.immortal.bean;

/**
 * It does not extend Match, even though it repeats 23 of Match's String fields by name. It defines
 * no equals or hashCode, so two instances with the same id compare unequal, and a set or map keeps
 * both.
 */
public class AIMatch {
    private String kickoff;
    private String awayteam;
    private String handicapresult;
    private String hometeam;
    private String squadconfirmed;
    private String weather;
    private String matchnum;
    /**
     * The underscore is part of the property: under the getX/setX pattern, getMatch_result and
     * setMatch_result give the property name match_result, so renaming either accessor changes
     * what bean-property tools see.
     */
    private String match_result;
    private String halfscore;
    /**
     * The price, like the scores and flags, is kept as a String, so any comparison or arithmetic
     * needs parsing first. For example, "10" compared with "9" as text sorts "10" first.
     */
    private String price;
    private String finalscore;
    /**
     * This is the only field that is not a String. It stays null until setAi is called, so callers
     * must check it before reading getAi().getForecastlist().
     */
    private Ai ai;
    private String haveaiforecast;
    private String handicap;
    private String awayteampic;
    private String vsshow;
    private String id;
    private String hometeampic;
    private String matchnumshow;
    private String havemachine;
    private String showntitle;
    private String matchtime;
    private String haveteam;
    private String haveneican;

    public String getAwayteampic() {
        return awayteampic;
    }

    public void setAwayteampic(String awayteampic) {
        this.awayteampic = awayteampic;
    }

    public String getKickoff() {
        return kickoff;
    }

    public void setKickoff(String kickoff) {
        this.kickoff = kickoff;
    }

    public String getHandicap() {
        return handicap;
    }

    public void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    public Ai getAi() {
        return ai;
    }

    /**
     * Stores the given reference as is, so later changes made through that Ai object show up
     * through getAi.
     */
    public void setAi(Ai ai) {
        this.ai = ai;
    }

    public String getHalfscore() {
        return halfscore;
    }

    public void setHalfscore(String halfscore) {
        this.halfscore = halfscore;
    }

    public String getHometeam() {
        return hometeam;
    }

    public void setHometeam(String hometeam) {
        this.hometeam = hometeam;
    }

    public String getHandicapresult() {
        return handicapresult;
    }

    public void setHandicapresult(String handicapresult) {
        this.handicapresult = handicapresult;
    }

    public String getHavemachine() {
        return havemachine;
    }

    public void setHavemachine(String havemachine) {
        this.havemachine = havemachine;
    }

    public String getMatchnum() {
        return matchnum;
    }

    public void setMatchnum(String matchnum) {
        this.matchnum = matchnum;
    }

    public String getMatchnumshow() {
        return matchnumshow;
    }

    public void setMatchnumshow(String matchnumshow) {
        this.matchnumshow = matchnumshow;
    }

    public String getMatchtime() {
        return matchtime;
    }

    public void setMatchtime(String matchtime) {
        this.matchtime = matchtime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMatch_result() {
        return match_result;
    }

    public void setMatch_result(String match_result) {
        this.match_result = match_result;
    }

    public String getAwayteam() {
        return awayteam;
    }

    public void setAwayteam(String awayteam) {
        this.awayteam = awayteam;
    }

    public String getSquadconfirmed() {
        return squadconfirmed;
    }

    public void setSquadconfirmed(String squadconfirmed) {
        this.squadconfirmed = squadconfirmed;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getHaveaiforecast() {
        return haveaiforecast;
    }

    public void setHaveaiforecast(String haveaiforecast) {
        this.haveaiforecast = haveaiforecast;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShowntitle() {
        return showntitle;
    }

    public void setShowntitle(String showntitle) {
        this.showntitle = showntitle;
    }

    public String getFinalscore() {
        return finalscore;
    }

    public void setFinalscore(String finalscore) {
        this.finalscore = finalscore;
    }

    public String getVsshow() {
        return vsshow;
    }

    public void setVsshow(String vsshow) {
        this.vsshow = vsshow;
    }

    public String getHaveteam() {
        return haveteam;
    }

    public void setHaveteam(String haveteam) {
        this.haveteam = haveteam;
    }

    public String getHometeampic() {
        return hometeampic;
    }

    public void setHometeampic(String hometeampic) {
        this.hometeampic = hometeampic;
    }

    public String getHaveneican() {
        return haveneican;
    }

    public void setHaveneican(String haveneican) {
        this.haveneican = haveneican;
    }
}
