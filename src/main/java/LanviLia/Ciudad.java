package LanviLia;

/**
 * Plain holder for one row of the ciudades table. Fields follow the table's column order, which
 * Iniciacion reads as columns 1 to 7.
 */
class Ciudad{	
	//Atributos de la clase
	private String idCiudad;
	private String nombreCiudad;
	private String banderaCiudad;
	private String monumentoCiudad;
	private String dineroCiudad;
	private String descripcionCiudad;
	private String fotoCiudad;
	
	
	/*CONSTRUCTORES*/
	//Constructor Vacío
	Ciudad(){
		// Fields start as empty strings rather than null, so a blank city's getters can be
		// concatenated or compared without a null check.
		idCiudad="";
		nombreCiudad="";
		banderaCiudad="";
		monumentoCiudad="";
		dineroCiudad="";
		descripcionCiudad="";
		fotoCiudad="";
	}
	
	//Constructor con parametros
	Ciudad(String idCiudad, String nombreCiudad, String banderaCiudad, String monumentoCiudad, String dineroCiudad, String descripcionCiudad, String fotoCiudad ){
		// Stores each argument as given, with no checks, so a null argument stays null.
		this.idCiudad=idCiudad;
		this.nombreCiudad=nombreCiudad;
		this.banderaCiudad=banderaCiudad;
		this.monumentoCiudad=monumentoCiudad;
		this.dineroCiudad=dineroCiudad;
		this.descripcionCiudad=descripcionCiudad;
		this.fotoCiudad=fotoCiudad;
	}
	
	
	/*GETTERS AND SETTERS*/
	//GETTER Id
	public String getIdCiudad() {
		return idCiudad;
	}
	
	//SETTER id
	public void setIdCiudad(String idCiudad) {
		this.idCiudad = idCiudad;
	}
	
	//GETTER nombre
	public String getNombreCiudad() {
		return nombreCiudad;
	}
	
	//SETTER nombre
	public void setNombreCiudad(String nombreCiudad) {
		this.nombreCiudad = nombreCiudad;
	}
	
	//GETTER bandera
	public String getBanderaCiudad() {
		return banderaCiudad;
	}
	
	//SETTER bandera
	public void setBanderaCiudad(String banderaCiudad) {
		this.banderaCiudad = banderaCiudad;
	}
	
	//GETTER monumento
	public String getMonumentoCiudad() {
		return monumentoCiudad;
	}
	
	//SETTER monumento
	public void setMonumentoCiudad(String monumentoCiudad) {
		this.monumentoCiudad = monumentoCiudad;
	}
	
	//GETTER dinero
	public String getDineroCiudad() {
		return dineroCiudad;
	}
	
	//SETTER dinero
	public void setDineroCiudad(String dineroCiudad) {
		this.dineroCiudad = dineroCiudad;
	}
	
	//GETTER descripcion
	public String getDescripcionCiudad() {
		return descripcionCiudad;
	}
	
	//SETTER descripcion
	public void setDescripcionCiudad(String descripcionCiudad) {
		this.descripcionCiudad = descripcionCiudad;
	}
	
	//GETTER foto
	public String getFotoCiudad() {
		return fotoCiudad;
	}
	
	//SETTER foto
	public void setFotoCiudad(String fotoCiudad) {
		this.fotoCiudad = fotoCiudad;
	}

	
}//FIN
