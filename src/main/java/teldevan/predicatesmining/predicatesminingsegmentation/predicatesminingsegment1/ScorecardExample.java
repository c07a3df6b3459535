package teldevan.predicatesmining.predicatesminingsegmentation.predicatesminingsegment1;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.kie.api.pmml.PMMLRequestData;
import org.kie.memorycompiler.KieMemoryCompiler;
import org.kie.pmml.api.enums.REASONCODE_ALGORITHM;
import org.kie.pmml.evaluator.core.PMMLRuntimeContextImpl;
import org.kie.pmml.models.scorecard.model.KiePMMLScorecardModel;

/**
 * Scores one applicant with the characteristics of {@link ScorecardCharacteristics}
 * and prints the score and the reason codes. Arguments: age occupation residenceState validLicense,
 * for example {@code 20 TEACHER KN true}.
 */
public class ScorecardExample {

    static final String FILE_NAME = "applicant_scorecard.pmml";

    /**
     * Builds the scorecard model over the characteristics: initial and baseline score 0, reason
     * codes ranked by the points each characteristic scores below its baseline.
     */
    static KiePMMLScorecardModel createScorecardModel() {
        // A partial score of 40 against the baseline of 0 ranks as 0 - 40 = -40, the value the
        // test expects for ABZ.
        return new KiePMMLScorecardModel(FILE_NAME, "ApplicantScorecard", Collections.emptyList(),
                                         new ScorecardCharacteristics(), 0, true,
                                         REASONCODE_ALGORITHM.POINTS_BELOW, 0);
    }

    /** Builds the runtime context that an evaluation fills with the reason codes. */
    static PMMLRuntimeContextImpl createRuntimeContext() {
        return new PMMLRuntimeContextImpl(new PMMLRequestData(), FILE_NAME,
                                          new KieMemoryCompiler.MemoryCompilerClassLoader(
                                                  Thread.currentThread().getContextClassLoader()));
    }

    /**
     * Needs at least four arguments, in order. Fewer throw ArrayIndexOutOfBoundsException, and a
     * non-numeric age throws NumberFormatException.
     */
    public static void main(String[] arguments) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("age", Double.valueOf(arguments[0]));
        requestData.put("occupation", arguments[1]);
        requestData.put("residenceState", arguments[2]);
        // Boolean.valueOf is true only for "true" in any letter case. Other text, such as yes, is
        // scored as an invalid license and adds -1.
        requestData.put("validLicense", Boolean.valueOf(arguments[3]));
        PMMLRuntimeContextImpl runtimeContext = createRuntimeContext();
        Object score = createScorecardModel().evaluate(requestData, runtimeContext);
        System.out.println("Score: " + score);
        System.out.println("Reason codes: " + runtimeContext.getOutputFieldsMap());
    }
}
