/*
 * Notification payload that can be sent as JSON, as a Parcel between Android components, or
 * through Java serialization. writeToParcel and the Parcel constructor handle the fields one by
 * one in the same fixed order, and CREATOR rebuilds an instance from a Parcel through that
 * constructor.
 */
package com.meldatro.apps.charactergenerator.data

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class NotificationData : Cloneable, Parcelable, Serializable {
    @JsonProperty("title")
    var title: String? = ""

    @JsonProperty("message")
    var message: String? = ""

    var from: String? = ""

    @JsonProperty("priority")
    var priority = 0

    @JsonProperty("photoUrl")
    var photoUrl: String? = ""

    @JsonProperty("timeStamp")
    var timeStamp: Long = 0

    /**
     * Used when no channel is given; the Parcel constructor replaces it with whatever was written,
     * which may be null.
     */
    @JsonProperty("channelId")
    var channelId: String? = "DEFAULT_NOTIFICATION"

    constructor()

    /**
     * Parcel 데이터(생성자 매개변수)를 받기 위한 생성자
     *
     * @param in 데이터를 읽어오기 위해서 사용되는 객체
     */
    constructor(`in`: Parcel) {
        title = `in`.readString()
        message = `in`.readString()
        from = `in`.readString()
        priority = `in`.readInt()
        photoUrl = `in`.readString()
        timeStamp = `in`.readLong()
        channelId = `in`.readString()
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NotificationModel{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", from='" + from + '\'' +
                ", priority=" + priority +
                ", photoUrl='" + photoUrl + '\'' +
                ", timeStamp=" + timeStamp +
                ", channelId='" + channelId + '\'' +
                '}'
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(message)
        dest.writeString(from)
        dest.writeInt(priority)
        dest.writeString(photoUrl)
        dest.writeLong(timeStamp)
        dest.writeString(channelId)
    }

    /**
     * The String fields point to the same immutable strings, so this shallow copy behaves as an
     * independent one.
     */
    @kotlin.jvm.Throws(CloneNotSupportedException::class)
    public override fun clone(): NotificationData {
        val clone = super.clone() as NotificationData
        clone.title = title
        clone.message = message
        clone.from = from
        clone.priority = priority
        clone.photoUrl = photoUrl
        clone.timeStamp = timeStamp
        clone.channelId = channelId
        return clone
    }

    /**
     * A companion named CREATOR becomes the static CREATOR field that Android looks up to unparcel
     * this class.
     */
    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel): NotificationData {
            return NotificationData(parcel)
        }

        /**
         * Used when unparceling typed arrays; every entry starts as null.
         */
        override fun newArray(size: Int): Array<NotificationData?> {
            return arrayOfNulls(size)
        }
    }
}
