/*
 * Builds a fixed scorecard model of four characteristics, on the fields age, occupation,
 * residenceState and validLicense, entirely in code, with no input parsing. Each private static
 * factory builds predicates, wraps each one in an attribute with a fixed partial score, and
 * bundles the attributes into one characteristic. The constructor calls all four factories and
 * passes their results to the superclass as one ordered list. The object holds no mutable state of
 * its own, and each factory call builds fresh instances.
 */
package teldevan.predicatesmining.predicatesminingsegmentation.predicatesminingsegment1;

import java.util.Arrays;
import java.util.Collections;

import org.kie.pmml.api.enums.ARRAY_TYPE;
import org.kie.pmml.api.enums.BOOLEAN_OPERATOR;
import org.kie.pmml.api.enums.IN_NOTIN;
import org.kie.pmml.api.enums.OPERATOR;
import org.kie.pmml.commons.model.predicates.KiePMMLCompoundPredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLPredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLSimplePredicate;
import org.kie.pmml.commons.model.predicates.KiePMMLSimpleSetPredicate;
import org.kie.pmml.models.scorecard.model.KiePMMLAttribute;
import org.kie.pmml.models.scorecard.model.KiePMMLCharacteristic;
import org.kie.pmml.models.scorecard.model.KiePMMLCharacteristics;

/**
 * Subclass of the library's characteristics container whose whole content is fixed at construction
 * time; it adds no fields or overrides.
 */
public class ScorecardCharacteristics extends KiePMMLCharacteristics {

    public ScorecardCharacteristics() {
        // The factories are static, so they can run inside the super(...) argument list before the
        // object exists. The list order here (age, occupation, residenceState, validLicense)
        // matches the index suffixes _0 to _3 used inside the factories, so reordering one without
        // the other breaks that naming pattern.
        super("Characteristics585c83ea14854dfc8b8eba1a7a23007f",
              Collections.emptyList(),
              Arrays.asList(getAgeCharacteristic(),
                            getOccupationCharacteristic(),
                            getResidenceStateCharacteristic(),
                            getValidLicenseCharacteristic()));
    }

    /**
     * Splits the numeric field age into four ranges with partial scores 10, 30, 40 and 25, in that
     * order. Worked example: age 30 fails the first two predicates, satisfies both parts of the
     * third (30 >= 13 and 30 < 44), and so takes 40.
     */
    private static KiePMMLCharacteristic getAgeCharacteristic() {
        // Inclusive upper bound: an age of exactly 5 satisfies this predicate.
        KiePMMLSimplePredicate ageUpToFivePredicate =
                KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_OR_EQUAL)
                        .withValue(5.0)
                        .build();
        // Attribute ids follow the pattern name_<characteristic index>_<attribute index>; this is
        // characteristic 0, attribute 0.
        KiePMMLAttribute ageUpToFiveAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_0_0",
                                        Collections.emptyList(),
                                        ageUpToFivePredicate)
                        .withPartialScore(10.0)
                        .withComplexPartialScore(null)
                        .build();
        // Inclusive lower bound, so age 5 also satisfies the next range. Because PMML scorecards
        // select the first attribute whose predicate holds, list order decides that age 5 scores
        // 10 rather than 30.
        KiePMMLSimplePredicate ageFromFivePredicate =
                KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                        .withValue(5.0)
                        .build();
        KiePMMLSimplePredicate ageBelowTwelvePredicate =
                KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_THAN)
                        .withValue(12.0)
                        .build();
        // AND requires both bounds, giving the half-open range 5 <= age < 12; for example, age
        // 11.9 matches and age 12 does not.
        KiePMMLCompoundPredicate ageFiveToTwelvePredicate =
                KiePMMLCompoundPredicate.builder(Collections.emptyList(), BOOLEAN_OPERATOR.AND)
                        .withKiePMMLPredicates(Arrays.asList(ageFromFivePredicate,
                                                             ageBelowTwelvePredicate))
                        .build();
        // Partial score 30 applies only to ages this AND predicate accepts that were not already
        // taken by the first attribute.
        KiePMMLAttribute ageFiveToTwelveAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_0_1",
                                        Collections.emptyList(),
                                        ageFiveToTwelvePredicate)
                        .withPartialScore(30.0)
                        .withComplexPartialScore(null)
                        .build();
        // The lower bound of this range is 13, not 12.
        KiePMMLSimplePredicate ageFromThirteenPredicate =
                KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                        .withValue(13.0)
                        .build();
        KiePMMLSimplePredicate ageBelowFortyFourPredicate =
                KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.LESS_THAN)
                        .withValue(44.0)
                        .build();
        // Half-open range 13 <= age < 44; for example, age 43 matches and age 44 does not.
        KiePMMLCompoundPredicate ageThirteenToFortyFourPredicate =
                KiePMMLCompoundPredicate.builder(Collections.emptyList(), BOOLEAN_OPERATOR.AND)
                        .withKiePMMLPredicates(Arrays.asList(ageFromThirteenPredicate,
                                                             ageBelowFortyFourPredicate))
                        .build();
        // Partial score 40 is the highest any age attribute awards.
        KiePMMLAttribute ageThirteenToFortyFourAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_0_2",
                                        Collections.emptyList(),
                                        ageThirteenToFortyFourPredicate)
                        .withPartialScore(40.0)
                        .withComplexPartialScore(null)
                        .build();
        // Open-ended upper range: every age from 45 upward takes partial score 25, so no separate
        // upper bound is needed.
        KiePMMLSimplePredicate ageFromFortyFivePredicate =
                KiePMMLSimplePredicate.builder("age", Collections.emptyList(), OPERATOR.GREATER_OR_EQUAL)
                        .withValue(45.0)
                        .build();
        // Single simple predicate with no compound wrapper, unlike the two middle ranges.
        KiePMMLAttribute ageFromFortyFiveAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_0_3",
                                        Collections.emptyList(),
                                        ageFromFortyFivePredicate)
                        .withPartialScore(25.0)
                        .withComplexPartialScore(null)
                        .build();
        // Order in this list is the evaluation order, which matters for the shared boundary at age
        // 5. The baseline score is 0.0, and reason code ABZ is attached at characteristic level.
        return KiePMMLCharacteristic.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_0",
                                             Collections.emptyList(),
                                             Arrays.asList(ageUpToFiveAttribute,
                                                           ageFiveToTwelveAttribute,
                                                           ageThirteenToFortyFourAttribute,
                                                           ageFromFortyFiveAttribute))
                .withBaselineScore(0.0)
                .withReasonCode("ABZ")
                .build();
    }

    /**
     * Scores the string field occupation by set membership, with three disjoint two-value sets, so
     * list order cannot change which one matches. Example: STUDENT is in the third set and takes
     * 5.
     */
    private static KiePMMLCharacteristic getOccupationCharacteristic() {
        // ARRAY_TYPE.STRING declares the listed values as strings; IN_NOTIN.IN makes the predicate
        // true when the field value is one of them.
        KiePMMLSimpleSetPredicate skydiverOrAstronautPredicate =
                KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                        .withValues(Arrays.asList("SKYDIVER","ASTRONAUT"))
                        .build();
        // This is the only occupation attribute with a negative partial score.
        KiePMMLAttribute skydiverOrAstronautAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_1_0",
                                        Collections.emptyList(),
                                        skydiverOrAstronautPredicate)
                        .withPartialScore(-10.0)
                        .withComplexPartialScore(null)
                        .build();
        // Same construction as the previous set, with a different pair of values and score 10.
        KiePMMLSimpleSetPredicate teacherOrInstructorPredicate =
                KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                        .withValues(Arrays.asList("TEACHER","INSTRUCTOR"))
                        .build();
        KiePMMLAttribute teacherOrInstructorAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_1_1",
                                        Collections.emptyList(),
                                        teacherOrInstructorPredicate)
                        .withPartialScore(10.0)
                        .withComplexPartialScore(null)
                        .build();
        // This last set gives partial score 5.
        KiePMMLSimpleSetPredicate programmerOrStudentPredicate =
                KiePMMLSimpleSetPredicate.builder("occupation", Collections.emptyList(), ARRAY_TYPE.STRING, IN_NOTIN.IN)
                        .withValues(Arrays.asList("PROGRAMMER","STUDENT"))
                        .build();
        KiePMMLAttribute programmerOrStudentAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_1_2",
                                        Collections.emptyList(),
                                        programmerOrStudentPredicate)
                        .withPartialScore(5.0)
                        .withComplexPartialScore(null)
                        .build();
        // Characteristic index 1, matching the _1_n suffixes on its attributes, with reason code
        // OCC.
        return KiePMMLCharacteristic.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_1",
                                             Collections.emptyList(),
                                             Arrays.asList(skydiverOrAstronautAttribute,
                                                           teacherOrInstructorAttribute,
                                                           programmerOrStudentAttribute))
                .withBaselineScore(0.0)
                .withReasonCode("OCC")
                .build();
    }

    /**
     * Scores residenceState by exact equality against three string codes, giving -10, 10 and 5.
     * Since the codes differ, at most one attribute can match a given value, for example KN gives
     * 10.
     */
    private static KiePMMLCharacteristic getResidenceStateCharacteristic() {
        // A single-value EQUAL predicate is used here, where the occupation characteristic uses
        // set predicates.
        KiePMMLSimplePredicate residenceStateApPredicate =
                KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                        .withValue("AP")
                        .build();
        KiePMMLAttribute residenceStateApAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_2_0",
                                        Collections.emptyList(),
                                        residenceStateApPredicate)
                        .withPartialScore(-10.0)
                        .withComplexPartialScore(null)
                        .build();
        // Same shape as the previous predicate, comparing against KN.
        KiePMMLSimplePredicate residenceStateKnPredicate =
                KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                        .withValue("KN")
                        .build();
        KiePMMLAttribute residenceStateKnAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_2_1",
                                        Collections.emptyList(),
                                        residenceStateKnPredicate)
                        .withPartialScore(10.0)
                        .withComplexPartialScore(null)
                        .build();
        // Same shape again, comparing against TN.
        KiePMMLSimplePredicate residenceStateTnPredicate =
                KiePMMLSimplePredicate.builder("residenceState", Collections.emptyList(), OPERATOR.EQUAL)
                        .withValue("TN")
                        .build();
        KiePMMLAttribute residenceStateTnAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_2_2",
                                        Collections.emptyList(),
                                        residenceStateTnPredicate)
                        .withPartialScore(5.0)
                        .withComplexPartialScore(null)
                        .build();
        // Characteristic index 2 with reason code RES; as elsewhere, every attribute uses a fixed
        // partial score with no complex score.
        return KiePMMLCharacteristic.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_2",
                                             Collections.emptyList(),
                                             Arrays.asList(residenceStateApAttribute,
                                                           residenceStateKnAttribute,
                                                           residenceStateTnAttribute))
                .withBaselineScore(0.0)
                .withReasonCode("RES")
                .build();
    }

    /**
     * Scores the boolean field validLicense as +1 for true and -1 for false. These are the
     * smallest magnitudes in the model, so this characteristic can move the total by at most 2.
     */
    private static KiePMMLCharacteristic getValidLicenseCharacteristic() {
        // The value is passed as a boolean literal, not a string, so comparison is against a
        // boolean true.
        KiePMMLSimplePredicate validLicenseTruePredicate =
                KiePMMLSimplePredicate.builder("validLicense", Collections.emptyList(), OPERATOR.EQUAL)
                        .withValue(true)
                        .build();
        KiePMMLAttribute validLicenseTrueAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_3_0",
                                        Collections.emptyList(),
                                        validLicenseTruePredicate)
                        .withPartialScore(1.0)
                        .withComplexPartialScore(null)
                        .build();
        // Mirror of the true case, with the opposite sign.
        KiePMMLSimplePredicate validLicenseFalsePredicate =
                KiePMMLSimplePredicate.builder("validLicense", Collections.emptyList(), OPERATOR.EQUAL)
                        .withValue(false)
                        .build();
        KiePMMLAttribute validLicenseFalseAttribute =
                KiePMMLAttribute.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_3_1",
                                        Collections.emptyList(),
                                        validLicenseFalsePredicate)
                        .withPartialScore(-1.0)
                        .withComplexPartialScore(null)
                        .build();
        // This is the only characteristic with a null reason code. None of its attributes sets one
        // either, so it carries no reason code at any level. Worked total: age 30, TEACHER, KN and
        // a valid license select 40, 10, 10 and 1, which sum to 61.
        return KiePMMLCharacteristic.builder("Characteristics585c83ea14854dfc8b8eba1a7a23007f_3",
                                             Collections.emptyList(),
                                             Arrays.asList(validLicenseTrueAttribute,
                                                           validLicenseFalseAttribute))
                .withBaselineScore(0.0)
                .withReasonCode(null)
                .build();
    }
}
