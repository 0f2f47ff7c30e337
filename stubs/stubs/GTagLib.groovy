/*
 * Stand-in for the g: tags of the web framework's tag libraries, which no registry serves here: only set, link and
 * message, as the facet page calls them.
 */
package stubs

import org.grails.taglib.encoder.OutputContextLookup

class GTagLib {
    static namespace = 'g'
    static returnObjectForTags = ['link', 'message']
    OutputContextLookup outputContextLookup

    Closure set = { attrs -> outputContextLookup.lookupOutputContext().binding.setVariable(attrs.var, attrs.value) }

    Closure link = { attrs, body ->
        def query = attrs.params.collectMany { name, value ->
            (value instanceof List ? value : [value]).findAll { it != null }.collect { "${encode(name)}=${encode(it)}" }
        }
        "<a href=\"/speciesListItem/${attrs.action}/${encode(attrs.id)}${query ? '?' + query.join('&') : ''}\">${body()}</a>"
    }

    Closure message = { attrs ->
        try {
            ResourceBundle.getBundle('messages').getString(attrs.code)
        } catch (MissingResourceException ignored) {
            attrs.default
        }
    }

    private static String encode(value) { URLEncoder.encode(value.toString(), 'UTF-8') }
}
