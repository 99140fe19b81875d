/*
 * Holds one weather report as a mutable bean of string fields. Each field starts as an empty
 * string, so a getter returns null only after its setter was given null. Values are kept exactly
 * as supplied, with no parsing of temperatures, speeds or dates, and toString joins every field
 * into one line, prefixed with the class tag, for logging.
 */
package com.android.auto.autohome;

public class WeatherInfo {
    /**
     * Used only as the prefix of the toString output.
     */
    private static final String TAG = "WeatherInfo";
    private String mCity;
    private String mDate;
    private String mDateOfWeek;
    private String mPhrase;
    private String mPhraseID;
    private String mTemperUnit;
    /**
     * Current temperature as text; the unit is held separately in mTemperUnit and is not added
     * here.
     */
    private String mTemperature;
    private String mMinTemperature;
    private String mMaxTemperature;
    private String mWindSpeed;
    private String mHumidity;

    /**
     * Every field is set to an empty string, so a partly filled report prints blanks in toString
     * rather than the word null.
     */
    public WeatherInfo(){
        mCity = "";         //城市
        mDate = "";         //日期
        mDateOfWeek = "";   //星期
        mPhrase = "";       //描述   多云
        mPhraseID = "";     //部分描述编号
        mTemperUnit = "";   //温度单位
        mTemperature = "";  //温度
        mMinTemperature = ""; //最低温度
        mMaxTemperature = ""; //最高温度
        mWindSpeed = "";      //风速
        mHumidity = "";       //湿度
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getDateOfWeek() {
        return mDateOfWeek;
    }

    public void setDateOfWeek(String dateOfWeek) {
        mDateOfWeek = dateOfWeek;
    }

    public String getPhrase() {
        return mPhrase;
    }

    public void setPhrase(String phrase) {
        mPhrase = phrase;
    }

    public String getPhraseID() {
        return mPhraseID;
    }

    public void setPhraseID(String phraseID) {
        mPhraseID = phraseID;
    }

    public String getTemperUnit() {
        return mTemperUnit;
    }

    public void setTemperUnit(String temperUnit) {
        mTemperUnit = temperUnit;
    }

    public String getTemperature() {
        return mTemperature;
    }

    public void setTemperature(String temperature) {
        mTemperature = temperature;
    }

    public String getMinTemperature() {
        return mMinTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        mMinTemperature = minTemperature;
    }

    public String getMaxTemperature() {
        return mMaxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        mMaxTemperature = maxTemperature;
    }

    public String getWindSpeed() {
        return mWindSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        mWindSpeed = windSpeed;
    }

    public String getHumidity() {
        return mHumidity;
    }

    public void setHumidity(String humidity) {
        mHumidity = humidity;
    }

    /**
     * Fields are joined in declaration order, each after its label. For example, with only the
     * city set to X, the result starts "WeatherInfo - city: X - date:  - dateOfWeek: " and the
     * other labels follow with nothing after them. A field set to null prints as null.
     */
    public String toString(){
        return (TAG + " - city: " + mCity + " - date: " + mDate
                + " - dateOfWeek: " + mDateOfWeek + " - phrase: " + mPhrase
                + " - phraseID: " + mPhraseID + " - temperUnit: " + mTemperUnit
                + " - temperature: " + mTemperature
                + " - minTemperature: " + mMinTemperature + " - maxTemperature: " + mMaxTemperature
                + " - mWindSpeed: " + mWindSpeed + " - mHumidity: " + mHumidity);

    }

}
