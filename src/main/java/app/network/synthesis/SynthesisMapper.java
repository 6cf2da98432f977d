package app.network.synthesis;

import com.fendedex.espaceclient.data.dto.synthesis.JsonSynthesisResponse;

import java.util.ArrayList;
import java.util.List;

import synthesis.Synthesis;

public interface SynthesisMapper {
    Synthesis toSynthesisResult(JsonSynthesisResponse dto);
    /**
     * Raw types: the signature fixes neither the input nor the output element type.
     */
    ArrayList mapItems(List items);
}
