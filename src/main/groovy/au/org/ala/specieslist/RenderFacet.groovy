package au.org.ala.specieslist

import grails.core.DefaultGrailsApplication
import groovy.json.JsonSlurper
import org.grails.core.gsp.DefaultGrailsTagLibClass
import org.grails.encoder.impl.StandaloneCodecLookup
import org.grails.gsp.GroovyPageMetaInfo
import org.grails.gsp.GroovyPageTemplate
import org.grails.gsp.GroovyPagesMetaUtils
import org.grails.taglib.TagLibraryLookup
import org.grails.taglib.TagLibraryMetaUtils
import org.grails.taglib.encoder.DefaultOutputContextLookup
import org.springframework.context.support.StaticApplicationContext
import stubs.GTagLib
import unnamed.gsp_specieslist_webapp_speciesListItem_facet_gsp as FacetPage

/**
 * Start: does the web app's part and prints the facet page rendered from the JSON model file named as the argument.
 */
class RenderFacet {
    static void main(String[] args) {
        print render(new JsonSlurper().parse(new File(args[0])) as Map)
    }

    /** Renders the facet page with the model (key, isProperty, values, fqs, params) and returns its HTML. */
    static String render(Map model) {
        def outputContextLookup = new DefaultOutputContextLookup()
        def context = new StaticApplicationContext()
        context.beanFactory.registerSingleton('codecLookup', new StandaloneCodecLookup().tap { afterPropertiesSet() })
        context.refresh()
        def app = new DefaultGrailsApplication(mainContext: context)
        def lookup = new TagLibraryLookup(applicationContext: context, grailsApplication: app)
        [GTagLib, SpeciesListTagLib].each {
            def tagLibClass = new DefaultGrailsTagLibClass(it)
            tagLibClass.metaClass // made before the instance, so that the tag methods added below reach it
            context.beanFactory.registerSingleton(it.name, it.newInstance())
            lookup.registerTagLib(tagLibClass)
            TagLibraryMetaUtils.enhanceTagLibMetaClass(tagLibClass, lookup)
        }
        context.getBean(GTagLib.name).outputContextLookup = outputContextLookup
        GroovyPagesMetaUtils.registerMethodMissingForGSP(FacetPage, lookup)
        def metaInfo = new GroovyPageMetaInfo(FacetPage).tap { grailsApplication = app; tagLibraryLookup = lookup; initialize() }
        new GroovyPageTemplate(metaInfo, outputContextLookup).make(model).writeTo(new StringWriter()).toString()
    }
}
