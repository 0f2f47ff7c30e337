package au.org.ala.specieslist

/**
 * What the facet page uses of the query service: the facet key of the matched family.
 */
class QueryService {
    static final String MATCHED_FAMILY = "family"
}
