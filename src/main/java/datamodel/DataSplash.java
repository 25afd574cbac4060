/*
 * Gson model for a JSON object holding an ALLID block of ad unit ids and a privcypolcy string.
 * @SerializedName maps each JSON key, and getALLID/getaLLID and setALLID/setaLLID are two accessor
 * pairs over the same field.
 */
package datamodel;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DataSplash {
    @SerializedName("ALLID")
    @Expose
    private DataSplash.ALLID aLLID;

    public DataSplash.ALLID getALLID() {
        return aLLID;
    }

    @SerializedName("privcypolcy")
    @Expose
    private String privcypolcy;

    public String getPrivcypolcy() {
        return privcypolcy;
    }

    /**
     * Non-static inner class whose six public strings are filled straight from the JSON keys above
     * them.
     */
    public class ALLID {

        @SerializedName("FBAPID")
        @Expose
        public String fbAppId;
        @SerializedName("FBBANNER")
        @Expose
        public String fbBannerId;
        @SerializedName("FBFULL")
        @Expose
        public String fbFullId;
        @SerializedName("AMAPID")
        @Expose
        public String amAppId;
        @SerializedName("AMBANNER")
        @Expose
        public String amBannerId;
        @SerializedName("AMFULL")
        @Expose
        public String amFullId;
    }

    public DataSplash.ALLID getaLLID() {
        return aLLID;
    }


    public void setALLID(DataSplash.ALLID aLLID) {
        this.aLLID = aLLID;
    }

    public void setPrivcypolcy(String privcypolcy) {
        this.privcypolcy = privcypolcy;
    }

    public void setaLLID(DataSplash.ALLID aLLID) {
        this.aLLID = aLLID;
    }



}
