/*
 * One subject's grading record, which can be turned into JSON through the shared JsonMapper and
 * copied with clone. Jackson skips unknown properties on read and leaves out null fields on write.
 */
package com.meldatro.apps.charactergenerator.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import common.utils.JsonMapper
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_NULL)
class SubjectData: Serializable, Cloneable {

    @JsonProperty("subjectName")
    var subjectName: String = ""

    @JsonProperty("grades")
    var grades: Int = 0

    @JsonProperty("score")
    var score: Int = 0

    @JsonProperty("scoreText")
    var scoreText: String = ""

    @JsonProperty("scorePoint")
    var scorePoint: Double = 0.0

    /**
     * Throws NullPointerException if JsonMapper.instance has not been set, because of the non-null
     * assertion.
     */
    fun toJsonString(): String {
        return JsonMapper.instance!!.writeValueAsString(this)
    }

    override fun toString(): String {
        return "SubjectData(subjectName='$subjectName', grades=$grades, score=$score, scoreText='$scoreText', scorePoint=$scorePoint)"
    }

    /**
     * Object.clone copies every field, and each field is a String or a primitive, so the copy
     * shares no mutable state with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): SubjectData {
        val clone = super.clone() as SubjectData
        clone.subjectName = this.subjectName
        clone.grades = this.grades
        clone.score = this.score
        clone.scoreText = this.scoreText
        clone.scorePoint = this.scorePoint
        return clone
    }
}
