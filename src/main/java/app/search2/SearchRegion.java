package app.search2;

import jp.beltelor.android.img.R;

/**
 * Country restriction for a search. Each constant holds a numeric code and a URL fragment. Codes
 * run from 0 to 237 in declaration order, so code equals ordinal(). Give a new constant the next
 * free code, or code, ordinal() and position in allRegions stop matching.
 */
public enum SearchRegion {
	/**
	 * Any carries an empty fragment, so no cr parameter is added and results are not limited to a
	 * country. Every other fragment starts with '&' and can be concatenated straight after an
	 * existing parameter.
	 */
	Any(0, ""), 
		Af(1, "&cr=countryAF"), // Afghanistan 
		Al(2, "&cr=countryAL"), // Albania 
		Dz(3, "&cr=countryDZ"), // Algeria 
		As(4, "&cr=countryAS"), // American Samoa 
		Ad(5, "&cr=countryAD"), // Andorra 
		Ao(6, "&cr=countryAO"), // Angola 
		Ai(7, "&cr=countryAI"), // Anguilla 
		Aq(8, "&cr=countryAQ"), // Antarctica 
		Ag(9, "&cr=countryAG"), // Antigua and Barbuda 
		Ar(10, "&cr=countryAR"), // Argentina 
		Am(11, "&cr=countryAM"), // Armenia 
		Aw(12, "&cr=countryAW"), // Aruba 
		Au(13, "&cr=countryAU"), // Australia 
		At(14, "&cr=countryAT"), // Austria 
		Az(15, "&cr=countryAZ"), // Azerbaijan 
		Bs(16, "&cr=countryBS"), // Bahamas 
		Bh(17, "&cr=countryBH"), // Bahrain 
		Bd(18, "&cr=countryBD"), // Bangladesh 
		Bb(19, "&cr=countryBB"), // Barbados 
		By(20, "&cr=countryBY"), // Belarus 
		Be(21, "&cr=countryBE"), // Belgium 
		Bz(22, "&cr=countryBZ"), // Belize 
		Bj(23, "&cr=countryBJ"), // Benin 
		Bm(24, "&cr=countryBM"), // Bermuda 
		Bt(25, "&cr=countryBT"), // Bhutan 
		Bo(26, "&cr=countryBO"), // Bolivia, Plurinational State of 
		Ba(27, "&cr=countryBA"), // Bosnia and Herzegovina 
		Bw(28, "&cr=countryBW"), // Botswana 
		Bv(29, "&cr=countryBV"), // Bouvet Island 
		Br(30, "&cr=countryBR"), // Brazil 
		Io(31, "&cr=countryIO"), // British Indian Ocean Territory 
		Vg(32, "&cr=countryVG"), // Virgin Islands, British 
		Bn(33, "&cr=countryBN"), // Brunei Darussalam 
		Bg(34, "&cr=countryBG"), // Bulgaria 
		Bf(35, "&cr=countryBF"), // Burkina Faso 
		Bi(36, "&cr=countryBI"), // Burundi 
		Kh(37, "&cr=countryKH"), // Cambodia 
		Cm(38, "&cr=countryCM"), // Cameroon 
		Ca(39, "&cr=countryCA"), // Canada 
		Cv(40, "&cr=countryCV"), // Cape Verde 
		Ky(41, "&cr=countryKY"), // Cayman Islands 
		Cf(42, "&cr=countryCF"), // Central African Republic 
		Td(43, "&cr=countryTD"), // Chad 
		Cl(44, "&cr=countryCL"), // Chile 
		Cn(45, "&cr=countryCN"), // China 
		Cx(46, "&cr=countryCX"), // Christmas Island 
		Cc(47, "&cr=countryCC"), // Cocos (Keeling) Islands 
		Co(48, "&cr=countryCO"), // Colombia 
		Km(49, "&cr=countryKM"), // Comoros 
		Cg(50, "&cr=countryCG"), // Congo 
		Cd(51, "&cr=countryCD"), // Congo, the Democratic Republic of the 
		Ck(52, "&cr=countryCK"), // Cook Islands 
		Cr(53, "&cr=countryCR"), // Costa Rica 
		Ci(54, "&cr=countryCI"), // Côte d'Ivoire 
		Hr(55, "&cr=countryHR"), // Croatia 
		Cu(56, "&cr=countryCU"), // Cuba 
		Cy(57, "&cr=countryCY"), // Cyprus 
		Cz(58, "&cr=countryCZ"), // Czech Republic 
		Dk(59, "&cr=countryDK"), // Denmark 
		Dj(60, "&cr=countryDJ"), // Djibouti 
		Dm(61, "&cr=countryDM"), // Dominica 
		Do(62, "&cr=countryDO"), // Dominican Republic 
		Ec(63, "&cr=countryEC"), // Ecuador 
		Eg(64, "&cr=countryEG"), // Egypt 
		Sv(65, "&cr=countrySV"), // El Salvador 
		Gq(66, "&cr=countryGQ"), // Equatorial Guinea 
		Er(67, "&cr=countryER"), // Eritrea 
		Ee(68, "&cr=countryEE"), // Estonia 
		Sz(69, "&cr=countrySZ"), // Swaziland 
		Et(70, "&cr=countryET"), // Ethiopia 
		Fk(71, "&cr=countryFK"), // Falkland Islands (Malvinas) 
		Fo(72, "&cr=countryFO"), // Faroe Islands 
		Fj(73, "&cr=countryFJ"), // Fiji 
		Fi(74, "&cr=countryFI"), // Finland 
		Fr(75, "&cr=countryFR"), // France 
		Gf(76, "&cr=countryGF"), // French Guiana 
		Pf(77, "&cr=countryPF"), // French Polynesia 
		Tf(78, "&cr=countryTF"), // French Southern Territories 
		Ga(79, "&cr=countryGA"), // Gabon 
		Gm(80, "&cr=countryGM"), // Gambia 
		Ge(81, "&cr=countryGE"), // Georgia 
		De(82, "&cr=countryDE"), // Germany 
		Gh(83, "&cr=countryGH"), // Ghana 
		Gi(84, "&cr=countryGI"), // Gibraltar 
		Gr(85, "&cr=countryGR"), // Greece 
		Gl(86, "&cr=countryGL"), // Greenland 
		Gd(87, "&cr=countryGD"), // Grenada 
		Gp(88, "&cr=countryGP"), // Guadeloupe 
		Gu(89, "&cr=countryGU"), // Guam 
		Gt(90, "&cr=countryGT"), // Guatemala 
		Gn(91, "&cr=countryGN"), // Guinea 
		Gw(92, "&cr=countryGW"), // Guinea-Bissau 
		Gy(93, "&cr=countryGY"), // Guyana 
		Ht(94, "&cr=countryHT"), // Haiti 
		Hm(95, "&cr=countryHM"), // Heard Island and McDonald Islands 
		Hn(96, "&cr=countryHN"), // Honduras 
		Hk(97, "&cr=countryHK"), // China (Hong Kong) 
		Hu(98, "&cr=countryHU"), // Hungary 
		Is(99, "&cr=countryIS"), // Iceland 
		In(100, "&cr=countryIN"), // India 
		Id(101, "&cr=countryID"), // Indonesia 
		Ir(102, "&cr=countryIR"), // Iran, Islamic Republic of 
		Iq(103, "&cr=countryIQ"), // Iraq 
		Ie(104, "&cr=countryIE"), // Ireland 
		Il(105, "&cr=countryIL"), // Israel 
		It(106, "&cr=countryIT"), // Italy 
		Jm(107, "&cr=countryJM"), // Jamaica 
		Jp(108, "&cr=countryJP"), // Japan 
		Jo(109, "&cr=countryJO"), // Jordan 
		Kz(110, "&cr=countryKZ"), // Kazakhstan 
		Ke(111, "&cr=countryKE"), // Kenya 
		Ki(112, "&cr=countryKI"), // Kiribati 
		Kw(113, "&cr=countryKW"), // Kuwait 
		Kg(114, "&cr=countryKG"), // Kyrgyzstan 
		La(115, "&cr=countryLA"), // Lao People's Democratic Republic 
		Lv(116, "&cr=countryLV"), // Latvia 
		Lb(117, "&cr=countryLB"), // Lebanon 
		Ls(118, "&cr=countryLS"), // Lesotho 
		Lr(119, "&cr=countryLR"), // Liberia 
		Ly(120, "&cr=countryLY"), // Libya 
		Li(121, "&cr=countryLI"), // Liechtenstein 
		Lt(122, "&cr=countryLT"), // Lithuania 
		Lu(123, "&cr=countryLU"), // Luxembourg 
		Mo(124, "&cr=countryMO"), // China (Macau) 
		Mg(125, "&cr=countryMG"), // Madagascar 
		Mw(126, "&cr=countryMW"), // Malawi 
		My(127, "&cr=countryMY"), // Malaysia 
		Mv(128, "&cr=countryMV"), // Maldives 
		Ml(129, "&cr=countryML"), // Mali 
		Mt(130, "&cr=countryMT"), // Malta 
		Mh(131, "&cr=countryMH"), // Marshall Islands 
		Mq(132, "&cr=countryMQ"), // Martinique 
		Mr(133, "&cr=countryMR"), // Mauritania 
		Mu(134, "&cr=countryMU"), // Mauritius 
		Yt(135, "&cr=countryYT"), // Mayotte 
		Mx(136, "&cr=countryMX"), // Mexico 
		Fm(137, "&cr=countryFM"), // Micronesia, Federated States of 
		Md(138, "&cr=countryMD"), // Moldova, Republic of 
		Mc(139, "&cr=countryMC"), // Monaco 
		Mn(140, "&cr=countryMN"), // Mongolia 
		Ms(141, "&cr=countryMS"), // Montserrat 
		Ma(142, "&cr=countryMA"), // Morocco 
		Mz(143, "&cr=countryMZ"), // Mozambique 
		Mm(144, "&cr=countryMM"), // Myanmar 
		Na(145, "&cr=countryNA"), // Namibia 
		Nr(146, "&cr=countryNR"), // Nauru 
		Np(147, "&cr=countryNP"), // Nepal 
		Nl(148, "&cr=countryNL"), // Netherlands 
		Nc(149, "&cr=countryNC"), // New Caledonia 
		Nz(150, "&cr=countryNZ"), // New Zealand 
		Ni(151, "&cr=countryNI"), // Nicaragua 
		Ne(152, "&cr=countryNE"), // Niger 
		Ng(153, "&cr=countryNG"), // Nigeria 
		Nu(154, "&cr=countryNU"), // Niue 
		Nf(155, "&cr=countryNF"), // Norfolk Island 
		Kp(156, "&cr=countryKP"), // Korea, Democratic People's Republic of 
		Mk(157, "&cr=countryMK"), // Macedonia, Republic of 
		Mp(158, "&cr=countryMP"), // Northern Mariana Islands 
		No(159, "&cr=countryNO"), // Norway 
		Om(160, "&cr=countryOM"), // Oman 
		Pk(161, "&cr=countryPK"), // Pakistan 
		Pw(162, "&cr=countryPW"), // Palau 
		Ps(163, "&cr=countryPS"), // Palestinian Territory, Occupied 
		Pa(164, "&cr=countryPA"), // Panama 
		Pg(165, "&cr=countryPG"), // Papua New Guinea 
		Py(166, "&cr=countryPY"), // Paraguay 
		Pe(167, "&cr=countryPE"), // Peru 
		Ph(168, "&cr=countryPH"), // Philippines 
		Pn(169, "&cr=countryPN"), // Pitcairn 
		Pl(170, "&cr=countryPL"), // Poland 
		Pt(171, "&cr=countryPT"), // Portugal 
		Pr(172, "&cr=countryPR"), // Puerto Rico 
		Qa(173, "&cr=countryQA"), // Qatar 
		Re(174, "&cr=countryRE"), // Réunion 
		Ro(175, "&cr=countryRO"), // Romania 
		Ru(176, "&cr=countryRU"), // Russian Federation 
		Rw(177, "&cr=countryRW"), // Rwanda 
		Ws(178, "&cr=countryWS"), // Samoa 
		Sm(179, "&cr=countrySM"), // San Marino 
		St(180, "&cr=countryST"), // Sao Tome and Principe 
		Sa(181, "&cr=countrySA"), // Saudi Arabia 
		Sn(182, "&cr=countrySN"), // Senegal 
		Rs(183, "&cr=countryRS"), // Serbia 
		Sc(184, "&cr=countrySC"), // Seychelles 
		Sl(185, "&cr=countrySL"), // Sierra Leone 
		Sg(186, "&cr=countrySG"), // Singapore 
		Sk(187, "&cr=countrySK"), // Slovakia 
		Si(188, "&cr=countrySI"), // Slovenia 
		Sb(189, "&cr=countrySB"), // Solomon Islands 
		So(190, "&cr=countrySO"), // Somalia 
		Za(191, "&cr=countryZA"), // South Africa 
		Gs(192, "&cr=countryGS"), // South Georgia and The South Sandwich Islands 
		Kr(193, "&cr=countryKR"), // Korea, Republic of 
		Es(194, "&cr=countryES"), // Spain 
		Lk(195, "&cr=countryLK"), // Sri Lanka 
		Sh(196, "&cr=countrySH"), // Saint Helena 
		Kn(197, "&cr=countryKN"), // Saint Kitts and Nevis 
		Lc(198, "&cr=countryLC"), // Saint Lucia 
		Pm(199, "&cr=countryPM"), // Saint Pierre and Miquelon 
		Vc(200, "&cr=countryVC"), // Saint Vincent and the Grenadines 
		Sd(201, "&cr=countrySD"), // Sudan 
		Sr(202, "&cr=countrySR"), // Suriname 
		Sj(203, "&cr=countrySJ"), // Svalbard and Jan Mayen 
		Se(204, "&cr=countrySE"), // Sweden 
		Ch(205, "&cr=countryCH"), // Switzerland 
		Sy(206, "&cr=countrySY"), // Syrian Arab Republic 
		Tw(207, "&cr=countryTW"), // China (Taiwan) 
		Tj(208, "&cr=countryTJ"), // Tajikistan 
		Tz(209, "&cr=countryTZ"), // Tanzania, United Republic of 
		Th(210, "&cr=countryTH"), // Thailand 
		Tg(211, "&cr=countryTG"), // Togo 
		Tk(212, "&cr=countryTK"), // Tokelau 
		To(213, "&cr=countryTO"), // Tonga 
		Tt(214, "&cr=countryTT"), // Trinidad and Tobago 
		Tn(215, "&cr=countryTN"), // Tunisia 
		Tr(216, "&cr=countryTR"), // Turkey 
		Tm(217, "&cr=countryTM"), // Turkmenistan 
		Tc(218, "&cr=countryTC"), // Turks and Caicos Islands 
		Tv(219, "&cr=countryTV"), // Tuvalu 
		Um(220, "&cr=countryUM"), // United States Minor Outlying Islands 
		Vi(221, "&cr=countryVI"), // Virgin Islands, U.S. 
		Ug(222, "&cr=countryUG"), // Uganda 
		Ua(223, "&cr=countryUA"), // Ukraine 
		Ae(224, "&cr=countryAE"), // United Arab Emirates 
		Gb(225, "&cr=countryGB"), // United Kingdom 
		Us(226, "&cr=countryUS"), // United States 
		Uy(227, "&cr=countryUY"), // Uruguay 
		Uz(228, "&cr=countryUZ"), // Uzbekistan 
		Vu(229, "&cr=countryVU"), // Vanuatu 
		Va(230, "&cr=countryVA"), // Holy See (Vatican City) 
		Ve(231, "&cr=countryVE"), // Venezuela, Bolivarian Republic of 
		Vn(232, "&cr=countryVN"), // Viet Nam 
		Wf(233, "&cr=countryWF"), // Wallis and Futuna 
		Eh(234, "&cr=countryEH"), // Western Sahara 
		Ye(235, "&cr=countryYE"), // Yemen 
		Zm(236, "&cr=countryZM"), // Zambia 
		Zw(237, "&cr=countryZW"); // Zimbabwe 

	/**
	 * Numeric identifier, e.g. Jp is 108 and Us is 226. There is no fromCode here. Because
	 * allRegions[n].code equals n, a code in 0..237 can index allRegions directly. Any value
	 * outside that range throws ArrayIndexOutOfBoundsException instead of yielding null.
	 */
	public int code = 0;
	/**
	 * Appended verbatim. It is "" for Any. Otherwise it is "&cr=country" plus the constant name in
	 * upper case, e.g. Jp gives "&cr=countryJP". It holds only letters, '&' and '=', so no
	 * escaping is needed.
	 */
	public String queryParam = null;

	SearchRegion(int code, String queryParam) {
		this.code = code;
		this.queryParam = queryParam;
	}
	
	/**
	 * Returns a new array on each call: Any first, then every constant in declaration order. A
	 * caller may change the returned array without touching allRegions. A constant added to the
	 * enum but not to this list is missing from allRegions.
	 */
	public static SearchRegion[] getRegions() {
		return new SearchRegion[] {
			Any,
			Af, Al, Dz, As, Ad, Ao, Ai, Aq, Ag, Ar, Am, Aw, Au, At, Az,
			Bs, Bh, Bd, Bb, By, Be, Bz, Bj, Bm, Bt, Bo, Ba, Bw, Bv, Br, Io, Vg, Bn, Bg, Bf, Bi,
			Kh, Cm, Ca, Cv, Ky, Cf, Td, Cl, Cn, Cx, Cc, Co, Km, Cg, Cd, Ck, Cr, Ci, Hr, Cu, Cy, Cz,
			Dk, Dj, Dm, Do, Ec, Eg, Sv, Gq, Er, Ee, Sz, Et, Fk, Fo, Fj, Fi, Fr, Gf,
			Pf, Tf, Ga, Gm, Ge, De, Gh, Gi, Gr, Gl, Gd, Gp, Gu, Gt, Gn,
			Gw, Gy, Ht, Hm, Hn, Hk, Hu, Is, In, Id, Ir, Iq, Ie, Il, It, Jm, Jp, Jo, Kz, Ke, Ki, Kw, Kg, La,
			Lv, Lb, Ls, Lr, Ly, Li, Lt, Lu, Mo, Mg, Mw, My, Mv, Ml, Mt, Mh, Mq, Mr, Mu, Yt, Mx,
			Fm, Md, Mc, Mn, Ms, Ma, Mz, Mm, Na, Nr, Np, Nl, Nc, Nz, Ni, Ne, Ng, Nu, Nf,
			Kp, Mk, Mp, No, Om, Pk, Pw, Ps, Pa, Pg, Py, Pe, Ph, Pn, Pl, Pt, Pr, Qa, Re, Ro, Ru, Rw,
			Ws, Sm, St, Sa, Sn, Rs, Sc, Sl, Sg, Sk, Si, Sb, So, Za, Gs, Kr,
			Es, Lk, Sh, Kn, Lc, Pm, Vc, Sd, Sr, Sj, Se, Ch, Sy,
			Tw, Tj, Tz, Th, Tg, Tk, To, Tt, Tn, Tr, Tm, Tc, Tv,
			Um, Vi, Ug, Ua, Ae, Gb, Us, Uy, Uz,
			Vu, Va, Ve, Vn, Wf, Eh, Ye, Zm, Zw
		};
	}

	/**
	 * Built once during class initialisation, after all constants exist. Index n holds the
	 * constant whose code is n. The array is shared, so a write into it is seen by every reader.
	 */
	public final static SearchRegion[] allRegions = getRegions();
	
	/**
	 * String resource id for the title of the region setting.
	 */
	public static final int regionTitleRes = R.string.search_setting_region;

	/**
	 * The same regions in a different order, with Any first. Positions here do not match code. Map
	 * an index selected from this array through the element's code before storing it; don't store
	 * the index itself as a region code.
	 */
	public static final SearchRegion[] popularRegions = new SearchRegion[] {
		Any,
		Is, Ie, Az, Af, Us, Ae, Dz, Ar, Aw, Al, Am, Ai, Ao, Ag, Ad, Ye, Gb, Il, It, Iq, Ir, In, Id,
		Wf, Ug, Ua, Uz, Uy, Ec, Eg, Ee, Sz, Et, Er, Sv, Au, At, Om, Nl, Gh, Cv, Gy, Kz, Qa, Ca, Ga, Cm, Gm, Kh,
		Gn, Gw, Cy, Cu, Gr, Ki, Kg, Gt, Gp, Gu, Kw, Ck, Gl, Cx, Gd, Hr, Ky, Ke, Ci, Cc, Cr, Km, Co, Cg, Cd, Sa,
		Gs, Ws, St, Zm, Pm, Sm, Sl, Dj, Gi, Jm, Ge, Sy, Sg, Zw, Ch, Se, Sd, Sj, Es, Sr, Lk, Sk, Si, Sc, Sn, Rs,
		Kn, Vc, Sh, Lc, So, Sb, Tc, Th, Tj, Tz, Cz, Td, Tn, Cl, Tv, Dk, De, Tg, Tk, Do, Dm, Tt, Tm, Tr, To, Ng,
		Nr, Na, Nu, Ni, Ne, Nc, Nz, Np, Nf, No, Hm, Bh, Ht, Pk, Va, Pa, Vu, Bs, Pg, Bm, Pw, Py, Bb, Ps, Hu, Bd,
		Pn, Fj, Ph, Fi, Bt, Bv, Pr, Fo, Fk, Br, Fr, Bg, Bf, Bn, Bi, Vn, Bj, Ve, By, Bz, Pe, Be, Pl, Ba, Bw, Bo,
		Pt, Hn, Mh, Mo, Mg, Yt, Mw, Ml, Mt, Mq, My, Fm, Mm, Mx, Mu, Mr, Mz, Mc, Mv, Md, Ma, Mn, Ms, Jo, La, Lv,
		Lt, Ly, Li, Lr, Ro, Lu, Rw, Ls, Lb, Re, Ru, Io, Vg, Kr, Hk, Um, Eh, Gq, Tw, Cf, Cn, Za, Aq, Jp, Gf, Pf,
		Tf, Vi, As, Mk, Mp, Kp
	};

	/**
	 * Another ordering, again with Any first. As with popularRegions, a position in this array is
	 * not a region code and must go through the element's code.
	 */
	public static final SearchRegion[] languageRegions = new SearchRegion[] {
		Any,
		Af, Za, Al, De, Ad, Ao, Ai, Aq, Ag, Sa, Dz, Ar, Am, Aw, Au, At, Az,
		Bs, Bd, Bb, Bh, Be, Bz, Bj, Bm, By, Bo, Ba, Bw, Br, Bn, Bg, Bf, Bi,
		Bt, Cv, Cm, Kh, Ca, Qa, Kz, Td, Cl, Cn, Cy, Va, Co, Km, Cd, Kp,
		Kr, Ci, Cr, Hr, Cu, Dk, Dj, Dm, Eg, Sv, Ae, Ec, Er, Sk, Si, Es,
		Sz, Us, Ee, Et, Fj, Ph, Fi, Fr, Ga, Gm, Gh, Ge, Gi, Gd, Gr,
		Gl, Gp, Gu, Gt, Gy, Gf, Gn, Gq, Gw, Ht, Hn, Hk, Hu, Ye, Bv,
		Cx, Nf, Ky, Cc, Ck, Fo, Gs, Hm, Fk, Mp,	Mh, Um, Pn, Sb, Tc,
		Vi, Vg,	In, Id, Ir, Iq, Ie, Is,	Il, It,	Jm,	Jp,	Jo,
		Kw,	La,	Ls,	Lv,	Lb,	Lr,	Ly,	Li,	Lt, Lu,
		Mo,	Mk,	Mg,	My,	Mw,	Mv,	Ml,	Mt,	Ma,	Mq, Mu,
		Mr,	Yt,	Mx,	Mm,	Fm,	Mz,	Md,	Mc,	Mn,	Ms, Na,
		Nr,	Np,	Ni,	Ne,	Ng,	Nu,	No,	Nc,	Nz,	Om, Nl,
		Pw,	Ps,	Pa,	Pg,	Pk,	Py,	Pe,	Pf,	Pl,	Pr, Pt,
		Ke,	Kg,	Ki,	Gb,	Cf,	Cg,	Do,	Re,	Ro,	Rw, Ru,
		Eh,	Ws,	As,	Sm,	Sh,	Lc,	Kn,	Pm,	St,	Vc, Sc,
		Sn,	Sl,	Rs,	Sg,	Sy,	So,	Lk,	Sd,	Se,	Ch, Sr,
		Sj,	Tj,	Th,	Tw,	Tz,	Cz,	Io,	Tf,	Tg,	Tk, To,
		Tt,	Tn,	Tm,	Tr, Tv, Ua, Ug, Uy, Uz, Vu,
		Ve, Vn, Wf, Zm, Zw
	};
	
}
