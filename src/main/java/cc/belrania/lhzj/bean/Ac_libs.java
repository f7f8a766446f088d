/*
 * Holds a table of IrCodeDetail entries, thirty-four fields in all, each reached through its own
 * getter and setter pair. No method does more than read or write a single field: there is no
 * defaulting or validation, so any slot never set returns null. The field names are the only keys;
 * nothing in the class lists them or looks them up by string, so a caller picks an entry by
 * calling the matching getter.
 */
package cc.belrania.lhzj.bean;

import cc.belrania.lhzj.bean.camera.IrCodeDetail;

public class Ac_libs {
    /**
     * Declared apart from the other fields, which sit further down; where a field is declared does
     * not change behavior, since every method in the class can reach it.
     */
    private IrCodeDetail KELON;

    public IrCodeDetail getKELON() {
        return KELON;
    }

    public void setKELON(IrCodeDetail KELON) {
        this.KELON = KELON;
    }

    public IrCodeDetail getTCL() {
        return TCL;
    }

    public void setTCL(IrCodeDetail TCL) {
        this.TCL = TCL;
    }

    public IrCodeDetail getCHIGO() {
        return CHIGO;
    }

    public void setCHIGO(IrCodeDetail CHIGO) {
        this.CHIGO = CHIGO;
    }

    /**
     * Returns the slot named Others, an ordinary field like the rest; nothing routes missing
     * entries to it.
     */
    public IrCodeDetail getOthers() {
        return Others;
    }

    public void setOthers(IrCodeDetail others) {
        // The parameter differs from the field only in letter case, so this bare assignment
        // reaches the field; renaming the parameter to match the field would turn it into a
        // self-assignment and leave the field unchanged.
        Others = others;
    }

    public IrCodeDetail getHisense() {
        return Hisense;
    }

    public void setHisense(IrCodeDetail hisense) {
        // Same case-only difference as in setOthers: the capitalized name is the field, the
        // lowercase one the parameter.
        Hisense = hisense;
    }

    public IrCodeDetail getSAMSUNG() {
        return SAMSUNG;
    }

    public void setSAMSUNG(IrCodeDetail SAMSUNG) {
        this.SAMSUNG = SAMSUNG;
    }

    public IrCodeDetail getSkyworth() {
        return Skyworth;
    }

    public void setSkyworth(IrCodeDetail skyworth) {
        Skyworth = skyworth;
    }

    public IrCodeDetail getSIEMENS() {
        return SIEMENS;
    }

    public void setSIEMENS(IrCodeDetail SIEMENS) {
        this.SIEMENS = SIEMENS;
    }

    public IrCodeDetail getCarrier() {
        return Carrier;
    }

    public void setCarrier(IrCodeDetail carrier) {
        Carrier = carrier;
    }

    public IrCodeDetail getHaier() {
        return Haier;
    }

    public void setHaier(IrCodeDetail haier) {
        Haier = haier;
    }

    public IrCodeDetail getFrestec() {
        return Frestec;
    }

    public void setFrestec(IrCodeDetail frestec) {
        Frestec = frestec;
    }

    public IrCodeDetail getGalanZ() {
        return GalanZ;
    }

    public void setGalanZ(IrCodeDetail galanZ) {
        GalanZ = galanZ;
    }

    public IrCodeDetail getCHANGHONG() {
        return CHANGHONG;
    }

    public void setCHANGHONG(IrCodeDetail CHANGHONG) {
        this.CHANGHONG = CHANGHONG;
    }

    public IrCodeDetail getKONKA() {
        return KONKA;
    }

    public void setKONKA(IrCodeDetail KONKA) {
        this.KONKA = KONKA;
    }

    public IrCodeDetail getMIDEA() {
        return MIDEA;
    }

    public void setMIDEA(IrCodeDetail MIDEA) {
        this.MIDEA = MIDEA;
    }

    public IrCodeDetail getLG() {
        return LG;
    }

    public void setLG(IrCodeDetail LG) {
        this.LG = LG;
    }

    public IrCodeDetail getWhirlpool() {
        return Whirlpool;
    }

    /**
     * Here the parameter has exactly the field's name, so the this qualifier is what makes the
     * assignment reach the field rather than the parameter.
     */
    public void setWhirlpool(IrCodeDetail Whirlpool) {
        this.Whirlpool = Whirlpool;
    }

    public IrCodeDetail getYORK() {
        return YORK;
    }

    public void setYORK(IrCodeDetail YORK) {
        this.YORK = YORK;
    }

    public IrCodeDetail getAirWell() {
        return AirWell;
    }

    public void setAirWell(IrCodeDetail airWell) {
        // Another case-only parameter name; the same self-assignment risk applies if it is
        // renamed.
        AirWell = airWell;
    }

    public IrCodeDetail getSHARP() {
        return SHARP;
    }

    public void setSHARP(IrCodeDetail SHARP) {
        this.SHARP = SHARP;
    }

    public IrCodeDetail getChunlan() {
        return Chunlan;
    }

    public void setChunlan(IrCodeDetail chunlan) {
        Chunlan = chunlan;
    }

    public IrCodeDetail getYAIR() {
        return YAIR;
    }

    public void setYAIR(IrCodeDetail YAIR) {
        this.YAIR = YAIR;
    }

    public IrCodeDetail getAUX() {
        return AUX;
    }

    public void setAUX(IrCodeDetail AUX) {
        this.AUX = AUX;
    }

    public IrCodeDetail getMitsubishi() {
        return Mitsubishi;
    }

    public void setMitsubishi(IrCodeDetail mitsubishi) {
        Mitsubishi = mitsubishi;
    }

    public IrCodeDetail getAUCMA() {
        return AUCMA;
    }

    public void setAUCMA(IrCodeDetail AUCMA) {
        this.AUCMA = AUCMA;
    }

    public IrCodeDetail getGREE() {
        return GREE;
    }

    public void setGREE(IrCodeDetail GREE) {
        this.GREE = GREE;
    }

    public IrCodeDetail getShinco() {
        return Shinco;
    }

    public void setShinco(IrCodeDetail shinco) {
        Shinco = shinco;
    }

    public IrCodeDetail getDEAOXI() {
        return DEAOXI;
    }

    public void setDEAOXI(IrCodeDetail DEAOXI) {
        this.DEAOXI = DEAOXI;
    }

    public IrCodeDetail getSANYO() {
        return SANYO;
    }

    public void setSANYO(IrCodeDetail SANYO) {
        this.SANYO = SANYO;
    }

    public IrCodeDetail getHITACHI() {
        return HITACHI;
    }

    public void setHITACHI(IrCodeDetail HITACHI) {
        this.HITACHI = HITACHI;
    }

    public IrCodeDetail getTOSHIBA() {
        return TOSHIBA;
    }

    public void setTOSHIBA(IrCodeDetail TOSHIBA) {
        this.TOSHIBA = TOSHIBA;
    }

    public IrCodeDetail getXIAOMI() {
        return XIAOMI;
    }

    public void setXIAOMI(IrCodeDetail XIAOMI) {
        this.XIAOMI = XIAOMI;
    }

    /**
     * The remaining slots, declared after all the accessors above that use them; each starts as
     * null until its setter runs.
     */
    private IrCodeDetail TCL;
    private IrCodeDetail CHIGO;
    private IrCodeDetail Others;
    private IrCodeDetail Hisense;
    private IrCodeDetail SAMSUNG;
    private IrCodeDetail Skyworth;
    private IrCodeDetail SIEMENS;
    private IrCodeDetail Carrier;
    private IrCodeDetail Haier;
    private IrCodeDetail Frestec;
    private IrCodeDetail GalanZ;
    private IrCodeDetail CHANGHONG;
    private IrCodeDetail KONKA;
    private IrCodeDetail MIDEA;
    private IrCodeDetail LG;
    private IrCodeDetail Whirlpool;
    private IrCodeDetail YORK;
    private IrCodeDetail AirWell;
    private IrCodeDetail SHARP;
    private IrCodeDetail Chunlan;
    private IrCodeDetail YAIR;
    private IrCodeDetail AUX;
    private IrCodeDetail Mitsubishi;
    private IrCodeDetail AUCMA;
    private IrCodeDetail GREE;
    private IrCodeDetail Shinco;
    private IrCodeDetail DEAOXI;
    private IrCodeDetail SANYO;
    private IrCodeDetail HITACHI;
    private IrCodeDetail TOSHIBA;
    private IrCodeDetail XIAOMI;

    /**
     * These two pairs are declared next to their fields rather than with the block above, but
     * behave the same as every other pair.
     */
    public IrCodeDetail getDAIKIN() {
        return DAIKIN;
    }

    public void setDAIKIN(IrCodeDetail DAIKIN) {
        this.DAIKIN = DAIKIN;
    }

    private IrCodeDetail DAIKIN;

    public IrCodeDetail getPanasonic() {
        return Panasonic;
    }

    public void setPanasonic(IrCodeDetail panasonic) {
        Panasonic = panasonic;
    }

    /**
     * Last slot; like every other one it has no initializer, so its getter returns null until its
     * setter is called.
     */
    private IrCodeDetail Panasonic;

}
