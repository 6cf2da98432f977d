/*
 * Contract for turning synthesis JSON responses into domain objects. A single response becomes a
 * Synthesis, and a list of semester responses becomes an ArrayList of SynthesisSemester.
 */
package app.network.synthesis;

import com.fendedex.espaceclient.data.dto.synthesis.JsonSemesterResponse;
import com.fendedex.espaceclient.data.dto.synthesis.JsonSynthesisResponse;

import java.util.ArrayList;
import java.util.List;

import synthesis.Synthesis;
import synthesis.SynthesisSemester;

public interface SynthesisMapper {
    Synthesis toSynthesisResult(JsonSynthesisResponse dto);
    ArrayList<SynthesisSemester> mapItems(List<JsonSemesterResponse> items);
}
