/*
 * Describes one forecast item for a match as a three-level tree. Forecast holds the match details
 * and a list of PlayTypesDTO, and each PlayTypesDTO holds a playType, a handicap and a list of
 * ItemsDTO with item, recommend and sp values. Prediction keeps a List of these as forecastitems.
 * Every level is a plain bean: values are set and read through accessor pairs, lists are kept by
 * reference, and nothing is validated or derived.
 */
package com.drabevio.immortal.bean;

import java.util.List;

public class Forecast {
    private String leagueName;
    private String matchNo;
    private String homeTeam;
    private String guestTeam;
    private String matchTime;
    private String guestTeamIcon;
    private String fixId;
    /**
     * Stored separately from fixId and raceNo, and none of the three is derived from another.
     */
    private String matchId;
    private String homeTeamIcon;
    /**
     * A String despite the is-prefix, so the accessor is getIsOfficial rather than isOfficial, and
     * bean-property tools see a property named isOfficial. Any text, or null, is kept as given.
     */
    private String isOfficial;
    private String raceNo;
    private List<PlayTypesDTO> playTypes;

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getMatchNo() {
        return matchNo;
    }

    public void setMatchNo(String matchNo) {
        this.matchNo = matchNo;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(String homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getGuestTeam() {
        return guestTeam;
    }

    public void setGuestTeam(String guestTeam) {
        this.guestTeam = guestTeam;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getGuestTeamIcon() {
        return guestTeamIcon;
    }

    public void setGuestTeamIcon(String guestTeamIcon) {
        this.guestTeamIcon = guestTeamIcon;
    }

    public String getFixId() {
        return fixId;
    }

    public void setFixId(String fixId) {
        this.fixId = fixId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getHomeTeamIcon() {
        return homeTeamIcon;
    }

    public void setHomeTeamIcon(String homeTeamIcon) {
        this.homeTeamIcon = homeTeamIcon;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }

    public String getRaceNo() {
        return raceNo;
    }

    public void setRaceNo(String raceNo) {
        this.raceNo = raceNo;
    }

    public List<PlayTypesDTO> getPlayTypes() {
        return playTypes;
    }

    public void setPlayTypes(List<PlayTypesDTO> playTypes) {
        this.playTypes = playTypes;
    }

    /**
     * Static nested, so it can be built on its own as new Forecast.PlayTypesDTO() without an
     * enclosing Forecast instance.
     */
    public static class PlayTypesDTO {
        private String playType;
        /**
         * This handicap belongs to one play type, so each entry in playTypes can carry its own
         * value, separate from other entries.
         */
        private String handicap;
        private List<ItemsDTO> items;

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getHandicap() {
            return handicap;
        }

        public void setHandicap(String handicap) {
            this.handicap = handicap;
        }

        public List<ItemsDTO> getItems() {
            return items;
        }

        public void setItems(List<ItemsDTO> items) {
            this.items = items;
        }

        /**
         * Also static nested, so it is created as new Forecast.PlayTypesDTO.ItemsDTO(). Each holds
         * an item with its recommend and sp values, all as Strings, so sp must be parsed before
         * any arithmetic.
         */
        public static class ItemsDTO {
            private String item;
            private String recommend;
            private String sp;

            public String getItem() {
                return item;
            }

            public void setItem(String item) {
                this.item = item;
            }

            public String getRecommend() {
                return recommend;
            }

            public void setRecommend(String recommend) {
                this.recommend = recommend;
            }

            public String getSp() {
                return sp;
            }

            public void setSp(String sp) {
                this.sp = sp;
            }
        }
    }
}
